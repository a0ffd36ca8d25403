/*
 * Parses the videos JSON: it turns the spinner off, reads each entry of the "videos" array into a
 * ForecastItem appended to the fragment's list, and then notifies the adapter.
 */
package app.feed;

import com.android.volley.Response;

import model.ForecastItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosResponseListener implements Response.Listener<String> {

    public final VideosFragment fragment;

    public VideosResponseListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        // A blank or whitespace-only response leaves the list unchanged.
        if (!response.trim().isEmpty()) {
            String title;
            try {
                // A missing "videos" key or entry field stops parsing; entries added before that
                // stay in the list.
                JSONArray jsonArray = new JSONObject(response).getJSONArray("videos");
                for (
                        int i = 0; i < jsonArray.length(); i++) {
                    title = jsonArray.getJSONObject(i).getString("title");
                    String thumbnail = jsonArray.getJSONObject(i).getString("photo");
                    // The playable link is taken from the "Description" key.
                    String videoUrl = jsonArray.getJSONObject(i).getString("Description");

                    fragment.videos.add(new ForecastItem(title, thumbnail, videoUrl));
                }
                // tell the adapter that its data set changed
                fragment.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                // a malformed response is ignored
            }
        }
    }
}
