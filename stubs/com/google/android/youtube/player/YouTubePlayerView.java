// Stand-in for the YouTube player library (no registry serves it): the player's view. It plays
// nothing; a cued video shows as its ID.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {

    boolean restored;

    /**
     * The library's view requires its context to be a YouTubeBaseActivity and throws otherwise;
     * this stub accepts any context.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }

    /** Reports later on the main thread: a failure for an empty key, else success. */
    @Override
    public void initialize(final String key, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (key == null || key.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.EMPTY_KEY);
                } else {
                    listener.onInitializationSuccess(YouTubePlayerView.this, YouTubePlayerView.this, restored);
                }
            }
        });
    }

    @Override
    public void cueVideo(String videoId) {
        setText(videoId);
    }
}
