package model;

/**
 * One match as plain public strings, with every field set by the constructor in declaration order.
 * LiveStreamAdapter calls isEmpty on homeLogo and awayLogo and builds its tap title from homeTeam
 * and awayTeam.
 */
public class LiveStream {
    public String id;
    public String league;
    public String leagueLogo;
    public String homeTeam;
    /**
     * Must not be null, since LiveStreamAdapter calls isEmpty on it. A value not starting with
     * "http" leaves the logo unloaded.
     */
    public String homeLogo;
    public String homeGoal;
    public String awayTeam;
    /**
     * Follows the same non-null rule as homeLogo.
     */
    public String awayLogo;
    public String awayGoal;
    public String time;
    public String status;
    public String date;
    public String links;

    public LiveStream(String id, String league, String leagueLogo, String homeTeam, String homeLogo, String homeGoal, String awayTeam, String awayLogo, String awayGoal, String time, String status, String date, String links) {
        this.id = id;
        this.league = league;
        this.leagueLogo = leagueLogo;
        this.homeTeam = homeTeam;
        this.homeLogo = homeLogo;
        this.homeGoal = homeGoal;
        this.awayTeam = awayTeam;
        this.awayLogo = awayLogo;
        this.awayGoal = awayGoal;
        this.time = time;
        this.status = status;
        this.date = date;
        this.links = links;
    }
}
