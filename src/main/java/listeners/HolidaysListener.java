package listeners;

import com.android.volley.Response;
import com.melrilio.app.twoD.OffDay;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import adapters.HolidayAdapter;
import model.VideoItem;

/**
 * Reads the holiday table and shows it in OffDay's list.
 */
public class HolidaysListener implements Response.Listener<String> {
    public final OffDay offDay;

    public HolidaysListener(OffDay offDay) {
        this.offDay = offDay;
    }

    @Override
    public void onResponse(String response) {
        // Rows are "table tbody tr"; the first "td" is the date, the second the holiday's name.
        // Rows with fewer than two cells are skipped. Each item keeps the name in title and the
        // date in photo.
        for (Element row : Jsoup.parse(response).select("table tbody tr")) {
            Elements cells = row.select("td");
            if (cells.size() < 2) {
                continue;
            }
            // Rows are appended to offDay.items, so a second response adds to the rows already
            // there.
            offDay.items.add(new VideoItem(cells.get(1).text(), cells.get(0).text()));
        }
        // A new adapter is set for each response, over the same list.
        offDay.recyclerView.setAdapter(new HolidayAdapter(offDay.items, offDay));
    }
}
