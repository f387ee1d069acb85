package com.telnono.desivideoapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telnono.desivideoapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    private ActivityController<PlayerActivity> controller;

    @Before
    public void openPlayer() {
        controller = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("videoId", "vid0000001")).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence cued() {
        return ((TextView) controller.get().findViewById(R.id.youtube_player_fragment)).getText();
    }

    @Test
    public void aRestoredPlayerIsNotCuedAgain() {
        assertEquals("vid0000001", cued());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", cued());
    }

    @Test
    public void onlyRequestCodeOneInitialisesAgainAndAFailureShowsAMessage() {
        PlayerActivity player = controller.get();
        player.config.API_KEY = "";
        player.onActivityResult(2, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        player.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
