/*
 * Turns a highlight page's HTML into a video screen. It looks only at paragraphs inside
 * div.entry-content. An embedded iframe wins and opens WebPlayer; otherwise the source of a
 * video.js video element opens Player, and both screens get the same "title", "vid" and
 * "ad_changer" extras. Every path ends by dismissing the adapter's progress dialog. When no usable
 * video is found or parsing throws, it also shows the no-video alert.
 */
package app.galnetix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import com.android.volley.Response;

import com.melrilio.app.player.Player;
import com.melrilio.app.player.WebPlayer;

import model.HighlightItem;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Callback for highlight video data.
 */
public class HighlightVideoCallback implements Response.Listener<String> {
    public final HighlightAdapter adapter;
    public final HighlightItem item;

    public HighlightVideoCallback(HighlightAdapter adapter, HighlightItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onResponse(String html) {
        // A blank page body only dismisses the progress dialog.
        if (!html.trim().isEmpty()) {
            try {
                // Searching only inside these paragraphs means an iframe or video placed elsewhere
                // on the page is ignored.
                Elements detail = Jsoup.parse(html).select("div.entry-content p");
                Node iframe = detail.select("iframe").first();
                Element videoElement = detail.select("video.video-js.vjs-fluid.vjs-default-skin").first();
                // If the paragraphs hold both an iframe and a video element, the iframe is used
                // and the video is never read.
                if (iframe == null) {
                    if (videoElement == null) {
                        adapter.progressDialog.dismiss();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
                        dialogBuilder.setMessage("Sorry! This hilight have no video!");
                        dialogBuilder.create().show();
                        return;
                    }

                    // Elements.attr returns the src of the first matching source that has one, or
                    // "" when none does, which then fails the http test below.
                    String videoUrl = videoElement.select("source").attr("src");
                    System.out.println(videoUrl);
                    // Only absolute http or https URLs are handed to Player; anything else ends in
                    // the same alert as a missing video.
                    if (!videoUrl.startsWith("http")) {
                        adapter.progressDialog.dismiss();
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
                        dialogBuilder.setMessage("Sorry! This hilight have no video!");
                        dialogBuilder.create().show();
                        return;
                    }

                    Intent i = new Intent(adapter.context, Player.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.title);
                    bundle.putString("vid", videoUrl);
                    bundle.putString("ad_changer", adapter.adChanger);
                    i.putExtras(bundle);
                    adapter.context.startActivity(i);
                    adapter.progressDialog.dismiss();
                } else {
                    // Absolute links go to WebPlayer unchanged; any other value takes the else
                    // branch and gets "https:" put in front.
                    String videoUrl = iframe.attr("src");
                    if (videoUrl.startsWith("http")) {
                        Intent i = new Intent(adapter.context, WebPlayer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.title);
                        bundle.putString("vid", videoUrl);
                        bundle.putString("ad_changer", adapter.adChanger);
                        i.putExtras(bundle);
                        adapter.context.startActivity(i);
                        adapter.progressDialog.dismiss();
                    } else {
                        // Protocol-relative link
                        videoUrl = "https:" + videoUrl;
                        Intent i = new Intent(adapter.context, WebPlayer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", item.title);
                        bundle.putString("vid", videoUrl);
                        bundle.putString("ad_changer", adapter.adChanger);
                        i.putExtras(bundle);
                        adapter.context.startActivity(i);
                        adapter.progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                // Any parsing or launch failure is logged and then treated like a page without
                // video.
                e.printStackTrace();
                adapter.progressDialog.dismiss();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.context);
                dialogBuilder.setMessage("Sorry! This hilight have no video!");
                dialogBuilder.create().show();
            }
        } else {
            this.adapter.progressDialog.dismiss();
        }
    }
}
