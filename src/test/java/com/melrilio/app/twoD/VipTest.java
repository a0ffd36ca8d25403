/*
 * Robolectric tests for VipCard and VipImage, which both read a JSON feed of videos entries, each
 * with a title and a photo, from the FEED URL. VipCard lists the entries, keeps the last good body
 * in the VIP preferences for offline use, and opens VipImage when a row is clicked. VipImage
 * fetches the feed and shows its last entry when its title is 3d; otherwise it shows the photo it
 * was given. Photos point at the app's own drawables, so the loaded bitmap's width tells which one
 * appeared.
 */
package com.melrilio.app.twoD;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilio.app.R;

import host.LocalWeb;
import host.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    static final String FEED = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

    @Before
    public void setUp() {
        LocalWeb.reset();
        Phone.start();
    }

    /** One of the app's pictures (enter 240 px wide, the menu buttons 168 px), loaded without the network. */
    static String pic(String name) {
        return "android.resource://com.melrilio.app/drawable/" + name;
    }

    /**
     * Takes title and photo values in turn, so the count must be even; a comma goes before every
     * entry but the first. With no arguments it gives {"videos":[]}.
     */
    static String videos(String... titlePhoto) {
        StringBuilder s = new StringBuilder("{\"videos\":[");
        for (int i = 0; i < titlePhoto.length; i += 2) {
            s.append(i == 0 ? "" : ",").append("{\"title\":\"").append(titlePhoto[i]).append("\",\"photo\":\"").append(titlePhoto[i + 1]).append("\"}");
        }
        return s + "]}";
    }

    static VipImage image(String title, String photo) {
        return Robolectric.buildActivity(VipImage.class, new Intent().putExtra("title", title).putExtra("photo", photo)).setup().get();
    }

    /**
     * Waits through LocalWeb.await until the scratch image holds a bitmap of the given width, and
     * returns whether that happened.
     */
    static boolean showsWidth(VipImage a, int width) throws Exception {
        return LocalWeb.await(() -> {
            Drawable d = a.scratchImage.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width;
        });
    }

    @Test
    public void vipCardListsAllButTheLastItemCachesAndRowOpensVipImage() throws Exception {
        String body = videos("One", "p1", "Two", "p2", "Three", "p3");
        LocalWeb.answer(FEED, body);
        VipCard a = Robolectric.buildActivity(VipCard.class).setup().get();
        // Three entries give two rows, because the last entry is left out of the list.
        assertTrue(LocalWeb.await(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 2));
        // The raw body is cached with the feed URL as its key.
        assertEquals(body, a.getSharedPreferences("VIP", 0).getString(FEED, null));
        RecyclerView.Adapter adapter = a.recyclerView.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(a.recyclerView, 0);
        adapter.bindViewHolder(h, 0);
        assertEquals("One", ((TextView) h.itemView.findViewById(R.id.title)).getText().toString());
        adapter.bindViewHolder(h, 1);
        assertEquals("Two", ((TextView) h.itemView.findViewById(R.id.title)).getText().toString());
        h.itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(VipImage.class.getName(), i.getComponent().getClassName());
        // The clicked row passes its own title and photo, here those of the second entry.
        assertEquals("Two p2", i.getStringExtra("title") + " " + i.getStringExtra("photo"));
    }

    @Test
    public void vipCardOpenedOfflineShowsTheLastGoodFeed() throws Exception {
        LocalWeb.answer(FEED, videos("One", "p1", "Two", "p2", "Three", "p3"));
        VipCard a = Robolectric.buildActivity(VipCard.class).setup().get();
        assertTrue(LocalWeb.await(() -> a.recyclerView.getAdapter() != null));
        // After reset the feed has no answer, so this refresh fails; waiting for the spinner to
        // stop makes sure the refresh has ended before going offline.
        LocalWeb.reset();
        a.refreshData();
        assertTrue(LocalWeb.await(() -> !a.refreshLayout.isRefreshing()));
        // With no active network, a new VipCard shows the cached feed at once, since its item
        // count is read without waiting.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        VipCard offline = Robolectric.buildActivity(VipCard.class).setup().get();
        assertEquals(2, offline.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void vipImage3dShowsTheFeedsLastItemAndBearsAnEmptyFeed() throws Exception {
        LocalWeb.answer(FEED, videos("Old", pic("menu_offday"), "New", pic("enter")));
        // An empty photo extra with the 3d title makes the screen fetch the feed and show its last
        // entry, New, whose picture is the 240 px one.
        VipImage a = image("3d", "");
        assertTrue(showsWidth(a, 240));
        assertEquals("New", a.titleView.getText().toString());
        LocalWeb.answer(FEED, videos());
        VipImage empty = image("3d", "");
        // An empty feed still ends loading by hiding the progress bar, and it leaves the title
        // empty.
        assertTrue(LocalWeb.await(() -> empty.progressBar.getVisibility() == View.GONE));
        assertEquals("", empty.titleView.getText().toString());
    }

    @Test
    public void vipImageOtherTitleShowsGivenPhotoWithoutFetching() throws Exception {
        VipImage a = image("Card", pic("menu_privacy"));
        assertEquals("Card", a.titleView.getText().toString());
        assertTrue(showsWidth(a, 168));
        // The given photo is shown without any request reaching LocalWeb.
        assertTrue(LocalWeb.requests.isEmpty());
    }
}
