/*
 * Parses an HTML page returned for a fixtures request with Jsoup and fills the ScoreFixtures
 * screen from it. The key given at construction picks the branch. A key equal to the screen's
 * detailLink fills eventItems and installs a new FixtureDetailAdapter. Any other key is treated as
 * a match preview: both team crests load through Picasso, and homeMatches and awayMatches are
 * filled for adapters that already exist. Parse exceptions are printed and leave the lists as far
 * as they were filled.
 */
package app.screens;

import android.view.View;

import com.melrilio.app.ScoreFixtures;

import java.util.ArrayList;
import java.util.Iterator;

import model.FixtureItem;
import app.galnetix.FixtureDetailAdapter;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class FixturesResponseHandler implements Response.Listener<String> {
   public final String key;
   public final ScoreFixtures fixtures;

   public FixturesResponseHandler(ScoreFixtures fixtures, String key) {
      this.fixtures = fixtures;
      this.key = key;
   }

   public void onResponse(String result) {
      // A blank or whitespace-only body returns without touching the lists or the spinners.
      if (!result.trim().isEmpty()) {
         if (this.key.equals(this.fixtures.detailLink)) {
            if (this.fixtures.swipeRefresh.isShown()) {
               this.fixtures.swipeRefresh.setRefreshing(false);
            }

            // The list is cleared before parsing so that a refresh replaces the old events. If
            // parsing throws part way through, the list keeps only the events added so far and no
            // adapter is set.
            this.fixtures.eventItems.clear();

            try {
               // Each matching event block becomes one FixtureItem, in document order.
               Iterator<Element> events = Jsoup.parse(result).select("div.main-content div.content div.event").iterator();

               FixtureItem item;
               while(events.hasNext()) {
                  item = new FixtureItem(events.next());
                  this.fixtures.eventItems.add(item);
               }

               // A new adapter is built for each response instead of notifying an existing one.
               FixtureDetailAdapter adapter = new FixtureDetailAdapter(this.fixtures, this.fixtures.eventItems);
               this.fixtures.eventRecycler.setAdapter(adapter);
               // An empty result shows the no-data image in place of the list.
               if (this.fixtures.eventItems.size() == 0) {
                  this.fixtures.noDataImage.setVisibility(View.VISIBLE);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            if (this.fixtures.previewSwipeRefresh.isShown()) {
               this.fixtures.previewSwipeRefresh.setRefreshing(false);
            }

            this.fixtures.homeMatches.clear();
            this.fixtures.awayMatches.clear();

            try {
               Element document = Jsoup.parse(result);
               ArrayList<Element> eventLinks = document.select("div.page-container div.widget-match-header a");
               // The first header link is the home side and the second is the away side. With
               // fewer than two links, or a link without an img, this throws and is caught below,
               // which leaves both match lists empty.
               this.fixtures.homeFormLink = eventLinks.get(0).select("img").first().attr("abs:src");
               String awayLink = eventLinks.get(1).select("img").first().attr("abs:src");
               String homeLink = this.fixtures.homeFormLink;
               // Only URLs starting with http are loaded. Jsoup's abs:src returns an empty string
               // when the src cannot be made absolute, and the empty check skips that case.
               if (!homeLink.isEmpty() && homeLink.startsWith("http")) {
                  Picasso.get().load(homeLink).into(this.fixtures.homeFormImage, null);
               }

               if (!awayLink.isEmpty() && awayLink.startsWith("http")) {
                  Picasso.get().load(awayLink).into(this.fixtures.awayFormImage, null);
               }

               // Home rows are collected first, and the same iterator variable is then reused for
               // the away rows.
               Iterator<Element> rows = document.select("div.main-content div.widget-match-last-matches__home a.widget-match-last-matches__row").iterator();

               FixtureItem row;
               while(rows.hasNext()) {
                  row = new FixtureItem(rows.next());
                  this.fixtures.homeMatches.add(row);
               }

               rows = document.select("div.main-content div.widget-match-last-matches__away a.widget-match-last-matches__row").iterator();

               while(rows.hasNext()) {
                  row = new FixtureItem(rows.next());
                  this.fixtures.awayMatches.add(row);
               }

               // Tell both match-history lists that their data changed.
               this.fixtures.homeAdapter.notifyDataSetChanged();
               this.fixtures.awayAdapter.notifyDataSetChanged();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }
}
