/*
 * Keeps a date, a time and a result as three unparsed public strings.
 */
package model;

public class ThreeDResult {
    public String date;
    public String time;
    public String result;

    public ThreeDResult(String date, String time, String result) {
        this.date = date;
        this.time = time;
        this.result = result;
    }
}
