/*
 * Carries one row of a standings table as eleven public strings, assigned by the constructor in
 * parameter order. Numeric columns such as played, goalDifference or points stay as text: nothing
 * is parsed, checked or defaulted, so a null argument stays null.
 */
package model;

public class TeamStandingItem {
    public String position;
    public String teamName;
    public String played;
    public String won;
    public String drawn;
    public String lost;
    public String goalsFor;
    public String goalsAgainst;
    public String goalDifference;
    public String points;
    public String logoUrl;

    public TeamStandingItem(String position, String teamName, String played, String won, String drawn, String lost, String goalsFor, String goalsAgainst, String goalDifference, String points, String logoUrl) {
        this.position = position;
        this.teamName = teamName;
        this.played = played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.points = points;
        this.logoUrl = logoUrl;
    }
}
