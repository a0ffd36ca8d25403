/*
 * Reacts to a tap on a live stream row. When the stream is live and its links look like an http
 * HLS playlist, it turns the comma-separated links into numbered ServerItems on the adapter and,
 * one second later, shows StreamSheetRunnable's server sheet. In every other case it shows the
 * not-live alert.
 */
package app.galnetix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import model.LiveStream;
import model.ServerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveStreamClickListener implements View.OnClickListener {
    public final LiveStreamAdapter adapter;
    public final LiveStream stream;

    public LiveStreamClickListener(LiveStreamAdapter adapter, LiveStream stream) {
        this.adapter = adapter;
        this.stream = stream;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        String status = this.stream.status;
        String links = this.stream.links;
        AlertDialog.Builder builder;
        if (status.equals("live")) {
            // Only the start of the whole string is tested for http, and ".m3u8" may appear in any
            // one of the links.
            if (links.contains(".m3u8") && links.startsWith("http")) {
                // A fresh list per tap, so servers from an earlier tap are not kept.
                adapter.servers = new ArrayList<>();
                // One server entry per comma-separated link
                List<String> list = Arrays.asList(links.split(","));
                if (list != null) {
                    for (int index = 0; index < list.size(); index++) {
                        adapter.servers.add(new ServerItem("Server" + (index + 1), list.get(index)));
                    }
                    if (adapter.servers != null) {
                        new Handler().postDelayed(new StreamSheetRunnable(adapter), 1000L);
                        return;
                    }
                }
                return;
            }
            builder = new AlertDialog.Builder(context);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage("Football match stream is not live or End. Please Try Again!");
        builder.create().show();
    }
}
