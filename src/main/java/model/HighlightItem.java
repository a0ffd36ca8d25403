package model;

/**
 * Holds a category, title, image and url as plain strings. Each is public and set by the
 * constructor.
 */
public class HighlightItem {
    public String category;
    public String title;
    public String image;
    public String url;

    public HighlightItem(String category, String title, String image, String url) {
        this.category = category;
        this.title = title;
        this.image = image;
        this.url = url;
    }
}
