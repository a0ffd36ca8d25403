// Stand-in for Google Mobile Ads' flags (shrunken name l5.gr).
package l5;

import android.content.Context;

public class gr {
    public static final zq Y7 = new zq();

    /** Loads the flags: nothing to load. */
    public static void c(Context context) {
    }
}
