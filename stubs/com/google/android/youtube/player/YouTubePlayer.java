// Stand-in for the YouTube player library (no registry serves it): the player and its callbacks.
package com.google.android.youtube.player;

/**
 * The library's YouTubePlayer also declares playback controls such as loadVideo, play and pause,
 * which are absent here.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    interface Provider {
        void initialize(String key, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
