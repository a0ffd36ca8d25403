/*
 * Robolectric tests for three player screens that take the same title and vid extras. Player plays
 * vid in a VideoView, WebPlayer loads it as a URL in a WebView with JavaScript on, and HtmlPlayer
 * builds an HTML page around it.
 */
package com.melrilio.app.player;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrilio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The & in the query checks that HtmlPlayer escapes it as &amp; inside the video tag's src.
     */
    static final String VID = "https://cdn/live.m3u8?a=1&b=2";

    <T extends AppCompatActivity> T play(Class<T> player) {
        T screen = Robolectric.buildActivity(player, new Intent().putExtra("title", "Final").putExtra("vid", VID)).setup().get();
        assertEquals("Final", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        return screen;
    }

    @Test
    public void playerPlaysVid() {
        VideoView video = play(Player.class).findViewById(R.id.video_view);
        assertEquals(VID, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }

    @Test
    public void webPlayerLoadsVid() {
        WebView web = play(WebPlayer.class).findViewById(R.id.web_view);
        assertEquals(VID, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void htmlPlayerPagePlaysVid() {
        WebView web = play(HtmlPlayer.class).findViewById(R.id.web_view);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<video src=\"https://cdn/live.m3u8?a=1&amp;b=2\""));
        // The page is loaded with vid as its base URL.
        assertEquals(VID, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
    }
}
