// Stand-in for Google Mobile Ads' interstitial ad (shrunken name n4.a_2): loads at once with a
// blank ad, and showing it shows nothing but reports it dismissed, as after a real ad.
package n4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private android.support.v4.media.b_2 callback;

    /** Loads an interstitial: answers on the main thread with a blank loaded ad. */
    public static void b(Context context, String unitId, d4.e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.m(new a_2()));
    }

    /** Sets the full-screen content callback. */
    public void c(android.support.v4.media.b_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: nothing is shown; on the next turn of the main loop it is dismissed. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.j();
            }
        });
    }
}
