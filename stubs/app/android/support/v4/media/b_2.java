// Stand-in for Google Mobile Ads' full-screen content callback (shrunken name
// android.support.v4.media.b_2).
package android.support.v4.media;

public abstract class b_2 {
    /** The ad was dismissed. */
    public void j() {
    }

    /** The ad failed to show. */
    public void l(d4.a_2 error) {
    }
}
