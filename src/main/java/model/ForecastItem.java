package model;

/**
 * Holds a title, an image string and a description, all set once by the constructor.
 */
public class ForecastItem {
    public String title;
    public String image;
    public String description;

    public ForecastItem(String title, String image, String description) {
        this.title = title;
        this.image = image;
        this.description = description;
    }
}
