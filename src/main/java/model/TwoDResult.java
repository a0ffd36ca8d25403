/*
 * Groups one date's values as eleven public strings. After the date come result, set and value for
 * the 430 slot, then the same three for the 1200 slot, then modern and internet values for the 930
 * and 200 slots. The constructor assigns its arguments in exactly that order, so swapping two
 * arguments silently swaps the fields.
 */
package model;

public class TwoDResult {
    public String date;
    public String result430;
    public String set430;
    public String value430;
    public String result1200;
    public String set1200;
    public String value1200;
    public String modern930;
    public String internet930;
    public String modern200;
    public String internet200;

    public TwoDResult(String date, String result430, String set430, String value430, String result1200, String set1200, String value1200, String modern930, String internet930, String modern200, String internet200) {
        this.date = date;
        this.result430 = result430;
        this.set430 = set430;
        this.value430 = value430;
        this.result1200 = result1200;
        this.set1200 = set1200;
        this.value1200 = value1200;
        this.modern930 = modern930;
        this.internet930 = internet930;
        this.modern200 = modern200;
        this.internet200 = internet200;
    }
}
