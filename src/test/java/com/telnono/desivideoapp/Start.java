/*
 * Runs the app end to end under Robolectric. startApi launches the Python API script and sets the
 * root property. The launch intent from the package manager is then resolved to an activity class
 * and built, and virtual time is advanced three seconds so that the splash's delayed start fires.
 * The activity the splash asked for is built in turn and waited on until it shows rows or a toast,
 * and the texts of its view tree are printed. h1000dp gives a tall screen, so the RecyclerView
 * lays out more rows as children.
 */
package com.telnono.desivideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start (mvn -q test -Dtest=Start): starts the manifest's launcher activity as Android would, lets the
 * splash pass, starts the screen it asked for and prints what that shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class Start {

    @Test
    public void start() throws Exception {
        TestSupport.startApi();
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // LauncherActivityTest shows that the splash starts HomeActivity after exactly 3000 ms of
        // virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric only records the intent the splash passed to startActivity and starts
        // nothing, so open builds that activity here.
        final Activity screen = open(shadowOf(app).getNextStartedActivity());
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null
                || ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount() > 0);
        System.out.println(screen.getLocalClassName() + ":\n" + texts(screen.getWindow().getDecorView())
                + (ShadowToast.getLatestToast() != null ? "\nmessage: " + ShadowToast.getTextOfLatestToast() : ""));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class is looked up from the intent's component, so the intent must be explicit.
        // setup() runs create, start, resume and makes the activity visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The texts a view shows, one line for each row of a list. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        String texts = "";
        // A view that is neither a TextView nor a ViewGroup adds nothing, because the loop
        // condition fails at once. For a RecyclerView whose two rows hold texts A, B and C, D, the
        // result is "\nA | B | \nC | D | \n".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += (view instanceof RecyclerView ? "\n" : "") + texts(((ViewGroup) view).getChildAt(i));
        }
        return view instanceof RecyclerView ? texts + "\n" : texts;
    }
}
