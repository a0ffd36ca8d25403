package model;

import org.jsoup.nodes.Element;

/**
 * Holds one jsoup Element for callers to select fields from.
 */
public class FixtureItem {
    public Element element;

    public FixtureItem(Element element) {
        this.element = element;
    }
}
