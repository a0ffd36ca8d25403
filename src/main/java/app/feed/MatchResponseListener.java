package app.feed;

import app.galnetix.LiveStreamAdapter;
import com.android.volley.Response;

import model.LiveStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the match list from a "videos" JSON array and installs a fresh adapter each time.
 */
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
        String s = (String) response;

        if (!s.trim().isEmpty()) {
            try {
                MatchFragment f1 = fragment;
                LiveStreamAdapter activity1;
                JSONArray jsonArray = new JSONObject(s).getJSONArray("videos");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String team_1 = jsonArray.getJSONObject(i).getString("homeTeam");
                    String team_2 = jsonArray.getJSONObject(i).getString("awayTeam");
                    String logo_1 = jsonArray.getJSONObject(i).getString("homeImage");
                    String logo_2 = jsonArray.getJSONObject(i).getString("awayImage");
                    String tour = jsonArray.getJSONObject(i).getString("league");
                    String date = jsonArray.getJSONObject(i).getString("date");
                    String comment = jsonArray.getJSONObject(i).getString("time");
                    String live = jsonArray.getJSONObject(i).getString("liveStatus");
                    // Every listed key must exist, or getString throws and ends the whole parse.
                    String link = jsonArray.getJSONObject(i).getString("m3u8Link");

                    // The empty strings fill LiveStream fields that this feed does not provide.
                    f1.matches.add(new LiveStream("",
                            tour,
                            "",
                            team_1,
                            logo_1,
                            "",
                            team_2,
                            logo_2,
                            "",
                            comment,
                            live,
                            date,
                            link));
                }
                // A new adapter is set on every response, so existing scroll position is lost.
                activity1 = new LiveStreamAdapter(f1.getActivity(), f1.matches, f1.adChanger);
                f1.recycler.setAdapter(activity1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
