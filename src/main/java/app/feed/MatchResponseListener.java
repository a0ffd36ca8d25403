/*
 * Parses the match JSON response: it turns the spinner off, reads the "videos" array, appends one
 * LiveStream per entry to the fragment's matches and then sets a new LiveStreamAdapter over the
 * whole list.
 */
package app.feed;

import app.galnetix.LiveStreamAdapter;
import com.android.volley.Response;

import model.LiveStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchResponseListener implements Response.Listener<String> {
    public final MatchFragment fragment;

    public MatchResponseListener(MatchFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response) {
        if (fragment.refreshLayout.isShown()) {
            fragment.refreshLayout.setRefreshing(false);
        }

        // A blank or whitespace-only response changes nothing.
        if (!response.trim().isEmpty()) {
            try {
                LiveStreamAdapter adapter;
                // If the "videos" key or any field below is missing, a JSONException ends parsing.
                // Entries added before it stay in the list, but no new adapter is set.
                JSONArray jsonArray = new JSONObject(response).getJSONArray("videos");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String homeTeam = jsonArray.getJSONObject(i).getString("homeTeam");
                    String awayTeam = jsonArray.getJSONObject(i).getString("awayTeam");
                    String homeLogo = jsonArray.getJSONObject(i).getString("homeImage");
                    String awayLogo = jsonArray.getJSONObject(i).getString("awayImage");
                    String league = jsonArray.getJSONObject(i).getString("league");
                    String date = jsonArray.getJSONObject(i).getString("date");
                    String time = jsonArray.getJSONObject(i).getString("time");
                    String status = jsonArray.getJSONObject(i).getString("liveStatus");
                    String link = jsonArray.getJSONObject(i).getString("m3u8Link");

                    // Slots that this feed does not supply are filled with empty strings.
                    fragment.matches.add(new LiveStream("",
                            league,
                            "",
                            homeTeam,
                            homeLogo,
                            "",
                            awayTeam,
                            awayLogo,
                            "",
                            time,
                            status,
                            date,
                            link));
                }
                // A fresh adapter each time covers the full list, including entries from earlier
                // responses when the list was not cleared.
                adapter = new LiveStreamAdapter(fragment.getActivity(), fragment.matches, fragment.adChanger);
                fragment.recycler.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
