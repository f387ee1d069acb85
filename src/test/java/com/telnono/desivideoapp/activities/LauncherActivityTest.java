/*
 * Checks the splash timing of LauncherActivity on Robolectric's paused main looper. After create,
 * 2999 ms of virtual time start nothing, and one more millisecond starts HomeActivity and finishes
 * the splash, so the delay is exactly 3000 ms.
 */
package com.telnono.desivideoapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telnono.desivideoapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void splashStartsHomeAfterThreeSecondsAndFinishes() {
        // Only create() is run, so the delayed start must be queued during onCreate for this test
        // to pass.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        assertNotNull(launcher.findViewById(R.id.launcher_progress_bar));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The splash has called finish, so Back from HomeActivity does not return to it.
        assertTrue(launcher.isFinishing());
    }
}
