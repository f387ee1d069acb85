// Stand-in for the YouTube player library (no registry serves it): why a player failed to initialise.
package com.google.android.youtube.player;

/**
 * The library's enum has many more values.
 */
public enum YouTubeInitializationResult {
    EMPTY_KEY
}
