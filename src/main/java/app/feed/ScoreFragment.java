/*
 * Shows the fixtures for one day, scraped from a web page whose URL ends in the date. setToday
 * fills the calendar fields and the date string. Tapping the date row opens a picker, and a picked
 * date triggers loadScores. loadScores posts a runnable that builds the URL from the current date
 * and queues the GET. ScoreResponseListener replaces the list and sets a new ScoreAdapter.
 */
package app.feed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.melrilio.app.App;

import com.melrilio.app.MainActivity;
import com.melrilio.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import model.CompetitionItem;

public class ScoreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Year, two-digit month and two-digit day joined by dashes; it is appended to url for each
     * request.
     */
    public String date;
    public RecyclerView recycler;
    public TextView dateText;
    public SwipeRefreshLayout refreshLayout;
    public ArrayList<CompetitionItem> scores;
    /**
     * Prefix of each request; the date string is appended to it.
     */
    public String url = "https://www.goal.com/en/fixtures/";
    public MainActivity activity;
    public Calendar calendar;
    public LinearLayout dateLayout;
    /**
     * These hold the result of the last setToday call and seed the picker's initial date. month
     * uses Calendar's zero-based numbering.
     */
    public int year;
    public int month;
    public int day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_fragment, container, false);

        activity = (MainActivity) getActivity();

        scores = new ArrayList<>();

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        dateLayout = view.findViewById(R.id.linearDate);
        dateText = view.findViewById(R.id.date);
        dateLayout.setOnClickListener(this);
        recycler = view.findViewById(R.id.mRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(layoutManager);
        // The date must be set before loadScores, since the posted runnable reads it.
        setToday();
        loadScores();

        return view;
    }

    @Override
    public void onRefresh() {

        // Clears the view at once; the response listener clears the list again before adding.
        if (!scores.isEmpty()) {
            scores.clear();
            if (recycler.getAdapter() != null) {
                recycler.getAdapter().notifyDataSetChanged();
            }
        }
        loadScores();
    }

    @Override
    public void onClick(View v) {
        // Opens the picker on today; the date picked before stays until another is set.
        String picked = date;
        setToday();
        date = picked;
        // The picker starts on the fields just set by setToday.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                // The picker's month is zero-based, hence m+1: m=0, d=5 gives a string ending
                // "-01-05".
                date = String.format(Locale.US, "%d-%02d-%02d", y, m+1, d);
                dateText.setText(date);
                // The new date is read by the posted runnable, so this request uses it.
                loadScores();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    public final void setToday() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        date = String.format(Locale.US, "%d-%02d-%02d", year, month+1, day);
    }

    public final void loadScores() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Built when the runnable runs, so it always uses the latest date.
                String requestUrl = url + date;
                refreshLayout.setRefreshing(true);
                StringRequest request = new StringRequest(Request.Method.GET, requestUrl,
                        new ScoreResponseListener(ScoreFragment.this), new ScoreErrorListener(ScoreFragment.this));
                // The request is not queued while the fragment has no activity; the spinner then
                // stays on.
                if (getActivity() != null) {
                    App.queue(getActivity().getApplicationContext()).add(request);
                }
            }

        });
    }
}
