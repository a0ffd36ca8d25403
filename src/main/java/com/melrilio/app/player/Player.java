/*
 * Plays the URI in the "vid" extra in a VideoView under the "title" extra. onCreate reads both
 * extras, parses vid with Uri.parse and starts playback.
 */
package com.melrilio.app.player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrilio.app.R;

/**
 * Plays the stream or video file in the "vid" extra under the "title" extra.
 */
public class Player extends AppCompatActivity {
    public TextView titleView;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Bundle bundle = getIntent().getExtras();

        titleView = findViewById(R.id.title);
        titleView.setText(bundle.getString("title"));
        videoView = findViewById(R.id.video_view);
        // The string is parsed as given, so a scheme such as http or file picks how it is opened.
        videoView.setVideoURI(Uri.parse(bundle.getString("vid")));
        // Called before preparation finishes. VideoView begins playing once the media is prepared.
        videoView.start();
    }
}
