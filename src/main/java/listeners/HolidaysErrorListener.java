/*
 * Volley error callback for OffDay. On a failed request it shows a custom toast saying "Please
 * Check Your Internet!".
 */
package listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melrilio.app.R;
import com.melrilio.app.twoD.OffDay;

/**
 * Shows the app's internet toast and leaves the list as it was.
 */
public class HolidaysErrorListener implements Response.ErrorListener {
    public final OffDay offDay;

    public HolidaysErrorListener(OffDay offDay) {
        this.offDay = offDay;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A Toast built with new and given a custom view uses the default short duration.
        Toast toast = new Toast(offDay);
        // The root is null because the toast holds the inflated view itself.
        View layout = LayoutInflater.from(offDay).inflate(R.layout.toast_layout, null);
        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        tvMessage.setText("Please Check Your Internet!");
        toast.setView(layout);
        toast.show();
    }
}
