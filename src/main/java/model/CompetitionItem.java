/*
 * Wraps a single jsoup Element that StandingsAdapter reads a standings group from.
 */
package model;

import org.jsoup.nodes.Element;

public class CompetitionItem {
    public Element element;

    public CompetitionItem(Element element) {
        this.element = element;
    }
}
