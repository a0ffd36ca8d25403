/*
 * Plays a video inside a WebView. The activity reads the "title" and "vid" extras, builds a
 * one-element HTML page whose video tag points at vid, and loads that page with vid as its base
 * URL.
 */
package com.melrilio.app.player;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrilio.app.R;

/**
 * Plays the "vid" extra in an HTML video element in a WebView, under the "title" extra.
 */
public class HtmlPlayer extends AppCompatActivity {
    public TextView titleView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_player);
        Bundle bundle = getIntent().getExtras();

        titleView = findViewById(R.id.title);
        // The extras must be present, or getExtras returns null and this line throws.
        titleView.setText(bundle.getString("title"));
        webView = findViewById(R.id.web_view);
        String vid = bundle.getString("vid");
        // htmlEncode escapes characters such as quotes and angle brackets, so a vid containing a
        // double quote becomes &quot; and cannot end the src attribute early.
        String html = "<html><body style=\"margin:0\"><video src=\"" + TextUtils.htmlEncode(vid)
                + "\" controls autoplay style=\"width:100%\"></video></body></html>";
        // Using vid as the base URL makes relative resources on the page resolve against it.
        webView.loadDataWithBaseURL(vid, html, "text/html", "UTF-8", null);
    }
}
