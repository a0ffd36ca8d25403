// Stand-in for Google Mobile Ads' interstitial load callback (shrunken name n4.b_2).
package n4;

public abstract class b_2 {
    /** The ad loaded. */
    public void m(Object ad) {
    }

    /** The ad failed to load. */
    public void k(d4.j_2 error) {
    }
}
