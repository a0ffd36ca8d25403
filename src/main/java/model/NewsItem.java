package model;

/**
 * Holds a news entry's category, date, title, image and link as public strings set by the
 * constructor.
 */
public class NewsItem {
    public String category;
    public String date;
    public String title;
    public String image;
    public String link;

    public NewsItem(String category, String date, String title, String image, String link) {
        this.category = category;
        this.date = date;
        this.title = title;
        this.image = image;
        this.link = link;
    }
}
