package model;

public class MatchItem2 {
    public String name;
    public String link;

    public MatchItem2(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
