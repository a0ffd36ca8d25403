package com.melrilio.app.player;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrilio.app.R;

/**
 * Opens the embed page in the "vid" extra under the "title" extra.
 */
public class WebPlayer extends AppCompatActivity {
    public TextView titleView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player);
        Bundle bundle = getIntent().getExtras();

        titleView = findViewById(R.id.title);
        titleView.setText(bundle.getString("title"));
        webView = findViewById(R.id.web_view);
        // Scripts are enabled for whatever page "vid" names.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the page's own redirects inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The URL is loaded as given, with no scheme check.
        webView.loadUrl(bundle.getString("vid"));
    }
}
