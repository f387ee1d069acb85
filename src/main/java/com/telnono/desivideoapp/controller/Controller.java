/*
 * Turns a row click into an Intent that starts PlayerActivity with the clicked video ID under the
 * extra "videoId", using the Context it was built with.
 */
package com.telnono.desivideoapp.controller;

import android.content.Context;
import android.content.Intent;

import com.telnono.desivideoapp.activities.PlayerActivity;

/**
 * Receives the video ID of a clicked row and opens it in PlayerActivity.
 */
public class Controller {

    private Context context;

    public Controller(Context context) {
        this.context = context;
    }

    public void onItemClick(String videoID) {
        Intent intent = new Intent(context, PlayerActivity.class);
        // The tests read the ID back under this same key, so the key must not change.
        intent.putExtra("videoId", videoID);
        context.startActivity(intent);
    }
}
