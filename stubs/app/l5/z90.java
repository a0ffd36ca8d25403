// Stand-in for Google Mobile Ads' logger (shrunken name l5.z90).
package l5;

import android.util.Log;

public class z90 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
