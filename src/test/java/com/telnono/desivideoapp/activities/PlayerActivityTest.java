/*
 * Checks how PlayerActivity uses the player. A fresh activity cues the video from its "videoId"
 * extra. A recreated one gets its fragment back from saved state, so wasRestored is true and it
 * cues nothing. onActivityResult with request code 1 initialises the player again, while code 2
 * does not.
 */
package com.telnono.desivideoapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telnono.desivideoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void cuesOnlyAFreshPlayerAndOnlyRequestCodeOneInitialisesAgain() {
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("videoId", "vid0000001")).setup();
        // Runs the initialisation the player view posted to the main looper; until then the view
        // shows no text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("vid0000001", ((TextView) controller.get().findViewById(R.id.youtube_player_fragment)).getText());
        // recreate saves and restores state, so the fragment receives a non-null bundle and
        // reports the player as restored.
        PlayerActivity player = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) player.findViewById(R.id.youtube_player_fragment)).getText());

        // With an empty key a new initialisation fails with EMPTY_KEY, so a re-initialisation
        // becomes visible as the error toast.
        player.config.API_KEY = "";
        player.onActivityResult(2, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast yet, which shows that request code 2 started no initialisation.
        assertNull(ShadowToast.getTextOfLatestToast());
        player.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }
}
