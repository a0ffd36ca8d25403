/*
 * Handles a successful string response: a blank body is ignored, otherwise the fragment parses it
 * and the raw text is saved in the "ThreeD" preferences under the same key the fragment reads back
 * when offline.
 */
package app.fourth;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

public class ThreeDResponseListener implements Response.Listener<String> {

    public final ThreeDResultsFragment fragment;

    public ThreeDResponseListener(ThreeDResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (!response.trim().isEmpty()) {
            fragment.parseResults(response);

            // Save Cache
            SharedPreferences sharedPrefs = fragment.activity.getSharedPreferences("ThreeD", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("https://www.myanmar123.com/3d", response);
            editor.apply();
        }
    }

}
