/*
 * Pairs a title string with a photo string, both public and unchecked.
 */
package model;

public class VideoItem {
    public String title;
    public String photo;

    public VideoItem(String title, String photo) {
        this.title = title;
        this.photo = photo;
    }
}
