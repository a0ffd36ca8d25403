package model;

/**
 * One match as seven public strings: the two teams, their logos, the goal, the time and the link.
 * All are set once by the constructor, in declaration order.
 */
public class MatchItem {
    public String homeTeam;
    public String homeLogo;
    public String awayTeam;
    public String awayLogo;
    public String goal;
    public String time;
    public String link;

    public MatchItem(String homeTeam, String homeLogo, String awayTeam, String awayLogo, String goal, String time, String link) {
        this.homeTeam = homeTeam;
        this.homeLogo = homeLogo;
        this.awayTeam = awayTeam;
        this.awayLogo = awayLogo;
        this.goal = goal;
        this.time = time;
        this.link = link;
    }
}
