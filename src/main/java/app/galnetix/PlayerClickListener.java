/*
 * Dialog button handler that starts Player with the adapter's title, the chosen stream link and
 * adChanger as "title", "vid" and "ad_changer" extras.
 */
package app.galnetix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.melrilio.app.player.Player;

public class PlayerClickListener implements DialogInterface.OnClickListener
{
    public final MatchListAdapter adapter;
    public final String videoUrl;

    public PlayerClickListener(MatchListAdapter adapter, String videoUrl)
    {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // Uses the same extra keys as HtmlPlayerClickListener; only the target activity differs.
        Intent i = new Intent(adapter.context, Player.class);
        Bundle b = new Bundle();

        b.putString("title", adapter.title);
        b.putString("vid", videoUrl);
        b.putString("ad_changer", adapter.adChanger);
        i.putExtras(b);
        adapter.context.startActivity(i);
    }
}
