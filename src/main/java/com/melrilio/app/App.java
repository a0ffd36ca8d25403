package com.melrilio.app;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.melrilio.app.common.crash.CrashHandler;
import com.melrilio.app.common.crash.CrashReportHandler;
import com.melrilio.app.utils.AppOpenManager;

import java.util.Objects;

import k4.k2_2;
import k4.l2_2;
import k4.n2_2;
import k4.o2_2;
import k4.o_2;

import l5.e10;
import l5.gr;
import l5.ps;
import l5.q90;
import l5.z90;
import l5.zq;

import app.screens.AppStartListener;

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
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(null, this));

        // Mobile Ads initialization: the listener is queued while initialization runs,
        // or notified at once if it already finished.
        AppStartListener listener = AppStartListener.INSTANCE;
        o2_2 adsSettings = o2_2.b();
        Object lock = adsSettings.a;
        initialize: {
            register: {
                synchronized (lock) {
                    if (adsSettings.c) {
                        adsSettings.b.add(listener);
                    } else {
                        if (!adsSettings.d) {
                            adsSettings.c = true;
                            adsSettings.b.add(listener);
                            break register;
                        }
                        listener.a(adsSettings.a());
                    }
                    break initialize;
                }
            }
            synchronized (adsSettings.e) {
                try {
                    adsSettings.e(this);
                    adsSettings.f.M3(new n2_2(adsSettings));
                    adsSettings.f.J3(new e10());
                    Objects.requireNonNull(adsSettings.g);
                    Objects.requireNonNull(adsSettings.g);
                } catch (RemoteException e) {
                    z90.h("MobileAdsSettingManager initialization failed", e);
                }
                gr.c(this);
                pickThread: {
                    if ((Boolean) ps.a.f()) {
                        zq flag = gr.Y7;
                        if ((Boolean) o_2.d.c.a(flag)) {
                            z90.b("Initializing on bg thread");
                            q90.a.execute(new k2_2(adsSettings, this, listener));
                            break pickThread;
                        }
                    }
                    if ((Boolean) ps.b.f()) {
                        zq flag = gr.Y7;
                        if ((Boolean) o_2.d.c.a(flag)) {
                            q90.b.execute(new l2_2(adsSettings, this, listener, 0));
                        } else {
                            z90.b("Initializing on calling thread");
                            adsSettings.d(this);
                        }
                    } else {
                        z90.b("Initializing on calling thread");
                        adsSettings.d(this);
                    }
                }
            }
        }
        new AppOpenManager(this);
    }
}
