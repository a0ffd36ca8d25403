// Stand-in for Google Mobile Ads' settings manager (shrunken name k4.o2_2): App.onCreate queues its
// start listener here, and d(context) completes initialization and notifies the queued listeners.
package k4;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class o2_2 {
    private static final o2_2 instance = new o2_2();

    public final Object a = new Object();
    public final List<i4.b_2> b = new ArrayList<>();
    /** Initializing. */
    public boolean c;
    /** Initialized. */
    public boolean d;
    public final Object e = new Object();
    public final Service f = new Service();
    public final Object g = new Object();

    public static o2_2 b() {
        return instance;
    }

    /** The initialization status. */
    public i4.a_2 a() {
        return new i4.a_2();
    }

    /** Prepares the ads service: nothing to prepare. */
    public void e(Context context) {
    }

    /** Completes initialization and notifies every queued listener. */
    public void d(Context context) {
        List<i4.b_2> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (i4.b_2 listener : listeners) {
            listener.a(a());
        }
    }

    /** The ads service the settings are handed to: keeps nothing. */
    public static class Service {
        public void M3(n2_2 listener) throws RemoteException {
        }

        public void J3(l5.e10 adapter) throws RemoteException {
        }
    }
}
