// Stand-in for Google Mobile Ads' initialization task (shrunken name k4.l2_2).
package k4;

import android.content.Context;

public class l2_2 implements Runnable {
    private final o2_2 settings;
    private final Context context;

    public l2_2(o2_2 settings, Context context, i4.b_2 listener, int kind) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
