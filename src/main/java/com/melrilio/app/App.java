package com.melrilio.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.melrilio.app.common.crash.CrashHandler;
import com.melrilio.app.common.crash.CrashReportHandler;
import com.melrilio.app.utils.AppOpenManager;

import app.screens.AppStartListener;

/**
 * Application subclass that holds the single shared request queue, so every screen in the process
 * reuses one queue.
 */
public class App extends Application {
    public static final int DEFAULT_VALUE = 0;
    public RequestQueue requestQueue;

    /** The app's one request queue, made on first use, so a load starts no threads of its own. */
    public static RequestQueue queue(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app);
        }
        return app.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.UncaughtExceptionHandler previousHandler = CrashHandler.defaultHandler;
        // The crash report handler is installed right after super.onCreate, so failures during ad
        // setup below are also reported through it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(null, this));

        // Mobile Ads initialization: the listener is told once initialization has finished.
        MobileAds.initialize(this, AppStartListener.INSTANCE);
        new AppOpenManager(this);
    }
}
