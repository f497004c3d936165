/*
 * Plays one video file under a title; playVideo packs the title and path into the intent under the
 * keys onCreate reads back, and playback starts by itself once the VideoView is ready.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenreria.zdzq.R;

/** Plays one video file full screen under its title; shown after a video was saved. */
public class SimplePlayer extends AppCompatActivity {
    private static final String TITLE = "title";
    private static final String PATH = "path";

    public static void playVideo(Context ctx, String title, String path) {
        Intent intent = new Intent(ctx, SimplePlayer.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PATH, path);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);
        findViewById(R.id.player_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.player_title)).setText(getIntent().getStringExtra(TITLE));
        VideoView videoView = findViewById(R.id.player_video);
        // Registered before the path is set, so the callback is in place when the source begins
        // preparing; start then runs as soon as the video is ready.
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setVideoPath(getIntent().getStringExtra(PATH));
    }
}
