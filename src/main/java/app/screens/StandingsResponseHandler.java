package app.screens;

import com.melrilio.app.TeamStandingTable;

import java.util.Iterator;

import app.models.CompetitionItem;
import app.galnetix.StandingsAdapter;

public class StandingsResponseHandler implements e2.q_2.b_2 {
   public final TeamStandingTable table;

   public StandingsResponseHandler(TeamStandingTable table) {
      this.table = table;
   }

   public void a(Object o) {
      String result = (String)o;
      if (!result.trim().isEmpty()) {
         this.table.standings.clear();

         try {
            w9.i_2 document = t9.a_2.a(result);
            String tableName = document.Q("div.page-container div.page-container-bg div.above-content.clearfix h1").k();
            this.table.tableNameView.setText(tableName);
            Iterator groups = document.Q("div.page-container div.page-container-bg div.mr-gutters.main-container.clearfix div.main-content div.widget-competition-standings div.widget-match-standings").iterator();

            while(groups.hasNext()) {
               CompetitionItem item = new CompetitionItem((w9.i_2)groups.next());
               this.table.standings.add(item);
            }

            if (this.table.standings.size() == 0) {
               this.table.noDataImage.setVisibility(0);
            } else {
               StandingsAdapter adapter = new StandingsAdapter(this.table, this.table.standings);
               this.table.standingsRecycler.setAdapter(adapter);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         if (this.table.swipeRefresh.isShown()) {
            this.table.swipeRefresh.setRefreshing(false);
         }
      }

   }

}
