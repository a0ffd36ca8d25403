/*
 * Shows a bottom sheet for a live stream, titled with the adapter's title and listing
 * adapter.servers through a MatchListAdapter; the no-link message is made visible only when that
 * list is empty.
 */
package app.galnetix;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melrilio.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import model.ServerItem;

import java.util.ArrayList;

public class StreamSheetRunnable implements Runnable {
    public final LiveStreamAdapter adapter;

    public StreamSheetRunnable(LiveStreamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Read when run executes, after the delay, so it sees whatever list the adapter holds at
        // that moment.
        ArrayList<ServerItem> rowItems = adapter.servers;
        BottomSheetDialog sheet = new BottomSheetDialog(adapter.context);
        sheet.setContentView(R.layout.bottom_sheet_view);
        TextView sheetName = sheet.findViewById(R.id.bottomSheetName);
        TextView noLink = sheet.findViewById(R.id.noLink);
        sheetName.setText(adapter.title);
        if (rowItems.size() == 0) {
            noLink.setVisibility(View.VISIBLE);
        }
        ((ListView) sheet.findViewById(R.id.lv)).setAdapter(new MatchListAdapter(adapter.context, adapter.title, rowItems, adapter.adChanger));
        sheet.show();
    }
}
