/*
 * The part of the phone Robolectric leaves out at start: Android creates the manifest's content
 * providers (Picasso's and lifecycle-process's) before the app runs; Robolectric does that only
 * when their authority is first asked for. It also sends the app's requests to LocalWeb.
 */
package host;

import org.robolectric.RuntimeEnvironment;

public final class Phone {

    public static void start() {
        LocalWeb.start();
        for (String authority : new String[]{"com.melrilio.app.com.squareup.picasso", "com.melrilio.app.lifecycle-process"}) {
            RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(authority).close();
        }
    }
}
