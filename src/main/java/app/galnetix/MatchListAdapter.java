/*
 * Lists the stream servers for one match by name, and a tap on a server's card decides how its
 * link is played. A link containing ".m3u8" opens a dialog that lets the user choose between two
 * player activities, both started with the adapter's title and adChanger. Any other non-null link,
 * and a null link, each show their own message dialog instead.
 */
package app.galnetix;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melrilio.app.R;

import java.util.ArrayList;

import model.ServerItem;

public class MatchListAdapter extends BaseAdapter
{
    public Context context;
    public String title;
    public ArrayList<ServerItem> servers;
    public String adChanger;

    public MatchListAdapter(Context context, String title, ArrayList<ServerItem> servers, String adChanger)
    {
        this.context = context;
        this.servers = servers;
        this.title = title;
        this.adChanger = adChanger;
    }

    @Override
    public int getCount()
    {
        return servers.size();
    }

    @Override
    public Object getItem(int position)
    {
        return servers.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id matches a server only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled view is reused as is; only the text and the click listener are reset on each
        // call.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false);
        }

        final ServerItem item = servers.get(position);

        TextView textView = convertView.findViewById(R.id.list_textView);
        textView.setText(item.name);

        CardView vs = convertView.findViewById(R.id.vs);
        // A new listener is set on each call, replacing the one for the server the view showed
        // before.
        vs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String link = item.link;

                if (link != null)
                {
                    // ".m3u8" anywhere in the link counts, including inside a query string.
                    if (link.contains(".m3u8"))
                    {
                        AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(context);

                        choiceBuilder.setTitle("Choose Player");
                        choiceBuilder.setMessage("Please Choose Player.");
                        // The positive button starts HtmlPlayer and the negative button starts
                        // Player, both with this link.
                        choiceBuilder.setPositiveButton("Javascript Player", new HtmlPlayerClickListener(MatchListAdapter.this, link));
                        choiceBuilder.setNegativeButton("ExoPlayer", new PlayerClickListener(MatchListAdapter.this, link));
                        choiceBuilder.show();
                    }
                    else
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("This Server have no link. Please choose another Server!");
                        builder.create().show();
                    }
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Football match stream is not live or End. Please Try Again!");
                    builder.create().show();
                }

                // Prints the link, or null, to standard output after every tap.
                System.out.println(item.link);

            }
        });

        return convertView;
    }

}
