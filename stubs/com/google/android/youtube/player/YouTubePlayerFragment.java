// Stand-in for the YouTube player library (no registry serves it): the fragment whose view is a
// YouTubePlayerView; the player counts as restored when the fragment comes back from saved state.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The library's fragment also hosts a real player and offers a newInstance factory, which this
 * stub lacks.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(getActivity());
        playerView.restored = savedInstanceState != null;
        return playerView;
    }

    @Override
    public void initialize(String key, YouTubePlayer.OnInitializedListener listener) {
        playerView.initialize(key, listener);
    }
}
