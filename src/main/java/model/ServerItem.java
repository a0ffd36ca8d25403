/*
 * Pairs a name string with a link string; neither is checked.
 */
package model;

public class ServerItem {
    public String name;
    public String link;

    public ServerItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
