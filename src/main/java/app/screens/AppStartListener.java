/*
 * Supplies an empty completion listener for Mobile Ads SDK initialization, through one static
 * instance that callers can pass in.
 */
package app.screens;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public final class AppStartListener implements OnInitializationCompleteListener {
    /**
     * The class holds no state, so this one object can be reused.
     */
    public static final AppStartListener INSTANCE = new AppStartListener();

    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once initialization completes.
    }
}
