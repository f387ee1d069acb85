/*
 * Plays one YouTube video whose ID arrives in the "videoId" intent extra. onCreate reads that ID
 * and starts initializing the player fragment from the layout with the configured API key,
 * registering the activity itself as listener. On success the video is cued unless the player was
 * restored, and on failure a toast is shown. A result with request code 1 restarts initialization
 * through the provider found under the same view ID.
 */
package com.telnono.desivideoapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.telnono.desivideoapp.Config;
import com.telnono.desivideoapp.R;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{

    YouTubePlayerFragment youTubePlayerFragment;
    String videoID;
    Config config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        config = new Config();

        //get video id from the intent
        videoID = getIntent().getStringExtra("videoId");
        // The layout must hold a YouTubePlayerFragment with this ID, or the cast or the following
        // initialize call fails.
        youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        youTubePlayerFragment.initialize(config.API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The video is cued only on a fresh start, not when the player was restored; cueing loads
        // it without autoplay.
        if (!wasRestored){
            youTubePlayer.cueVideo(videoID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retry initialization if user performed a recovery action
        if (requestCode == 1) {
            // config was created in onCreate, which runs before any result is delivered, so the
            // key is available here.
            getYouTubePlayerProvider().initialize(config.API_KEY, this);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    public YouTubePlayer.Provider getYouTubePlayerProvider() {
        return findViewById(R.id.youtube_player_fragment);
    }
}
