package app.screens;

import com.melrilio.app.ScoreFixtures;

import java.util.ArrayList;
import java.util.Iterator;

import app.models.FixtureItem;
import app.galnetix.FixtureDetailAdapter;
import n7.t_2;

public class FixturesResponseHandler implements e2.q_2.b_2 {
   public final String key;
   public final ScoreFixtures fixtures;

   public FixturesResponseHandler(ScoreFixtures fixtures, String key) {
      this.fixtures = fixtures;
      this.key = key;
   }

   public void a(Object o) {
      String result = (String)o;
      if (!result.trim().isEmpty()) {
         if (this.key.equals(this.fixtures.detailLink)) {
            if (this.fixtures.swipeRefresh.isShown()) {
               this.fixtures.swipeRefresh.setRefreshing(false);
            }

            this.fixtures.previewItems.clear();

            try {
               Iterator events = t9.a_2.a(result).Q("div.main-content div.content div.event").iterator();

               FixtureItem item;
               while(events.hasNext()) {
                  item = new FixtureItem((w9.i_2)events.next());
                  this.fixtures.previewItems.add(item);
               }

               FixtureDetailAdapter adapter = new FixtureDetailAdapter(this.fixtures, this.fixtures.previewItems);
               this.fixtures.previewRecycler.setAdapter(adapter);
               if (this.fixtures.previewItems.size() == 0) {
                  this.fixtures.noDataImage.setVisibility(0);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            if (this.fixtures.previewSwipeRefresh.isShown()) {
               this.fixtures.previewSwipeRefresh.setRefreshing(false);
            }

            this.fixtures.homeEvents.clear();
            this.fixtures.awayEvents.clear();

            try {
               w9.i_2 document = t9.a_2.a(result);
               ArrayList eventLinks = document.Q("div.page-container div.widget-match-header a");
               ScoreFixtures target = this.fixtures;
               target.pendingLink = ((w9.i_2)eventLinks.get(0)).Q("img").i().c("abs:src");
               String awayLink = ((w9.i_2)eventLinks.get(1)).Q("img").i().c("abs:src");
               String homeLink = this.fixtures.pendingLink;
               if (!homeLink.isEmpty() && homeLink.startsWith("http")) {
                  t_2.d().e(homeLink).b(this.fixtures.homeFormImage, null);
               }

               if (!awayLink.isEmpty() && awayLink.startsWith("http")) {
                  t_2.d().e(awayLink).b(this.fixtures.awayFormImage, null);
               }

               Iterator rows = document.Q("div.main-content div.widget-match-last-matches__home a.widget-match-last-matches__row").iterator();

               FixtureItem row;
               while(rows.hasNext()) {
                  row = new FixtureItem((w9.i_2)rows.next());
                  this.fixtures.homeEvents.add(row);
               }

               rows = document.Q("div.main-content div.widget-match-last-matches__away a.widget-match-last-matches__row").iterator();

               while(rows.hasNext()) {
                  row = new FixtureItem((w9.i_2)rows.next());
                  this.fixtures.awayEvents.add(row);
               }

               // Tell both match-history lists that their data changed.
               this.fixtures.homeAdapter.a.b();
               this.fixtures.awayAdapter.a.b();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }
}
