// Stand-in for Google Mobile Ads' ad request (shrunken name d4.e_2), built from its builder a_2.
package d4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
