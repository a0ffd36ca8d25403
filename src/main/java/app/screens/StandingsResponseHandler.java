/*
 * Parses the standings HTML page with Jsoup. It sets the table title from the page heading and
 * turns each standings group block into a CompetitionItem. It then either shows the no-data image
 * or installs a new StandingsAdapter. The refresh spinner is stopped after every response,
 * including blank ones.
 */
package app.screens;

import android.view.View;

import com.melrilio.app.TeamStandingTable;

import java.util.Iterator;

import model.CompetitionItem;
import app.galnetix.StandingsAdapter;
import com.android.volley.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class StandingsResponseHandler implements Response.Listener<String> {
   public final TeamStandingTable table;

   public StandingsResponseHandler(TeamStandingTable table) {
      this.table = table;
   }

   public void onResponse(String result) {
      if (!result.trim().isEmpty()) {
         // The list is cleared before parsing, so a reload replaces the old groups. If parsing
         // throws, the list holds only the groups added before the failure.
         this.table.standings.clear();

         try {
            Element document = Jsoup.parse(result);
            // When the heading is absent, Jsoup's text() of an empty selection is an empty string,
            // so the title view is cleared instead of an exception being thrown.
            String tableName = document.select("div.page-container div.page-container-bg div.above-content.clearfix h1").text();
            this.table.tableNameView.setText(tableName);
            Iterator<Element> groups = document.select("div.page-container div.page-container-bg div.mr-gutters.main-container.clearfix div.main-content div.widget-competition-standings div.widget-match-standings").iterator();

            while(groups.hasNext()) {
               CompetitionItem item = new CompetitionItem(groups.next());
               this.table.standings.add(item);
            }

            // With zero groups no new adapter is set and only the placeholder image is made
            // visible.
            if (this.table.standings.size() == 0) {
               this.table.noDataImage.setVisibility(View.VISIBLE);
            } else {
               StandingsAdapter adapter = new StandingsAdapter(this.table, this.table.standings);
               this.table.standingsRecycler.setAdapter(adapter);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // This check sits outside both the blank check and the try, so the spinner also stops for a
      // blank body or a parse exception.
      if (this.table.swipeRefresh.isShown()) {
         this.table.swipeRefresh.setRefreshing(false);
      }

   }

}
