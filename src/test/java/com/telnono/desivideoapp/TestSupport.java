/*
 * startApi launches the Python script stubs/youtube_api.py at most once per JVM and publishes its
 * root through the youtube.api.root system property. idleUntil lets real time pass while it runs
 * Robolectric's main looper, so that work posted from background threads gets executed.
 */
package com.telnono.desivideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the YouTube Data API stand-in (stubs/youtube_api.py) and waits on the main looper.
 */
public class TestSupport {

    private static String apiRoot;

    /** Starts the stand-in once, on a free port, and points Config's API root at it. */
    public static synchronized String startApi() throws IOException {
        if (apiRoot == null) {
            // readLine blocks until the script prints its first line, which becomes the root. If
            // the script exits first, readLine gives null, the next call starts another process,
            // and setProperty throws NullPointerException.
            final Process process = new ProcessBuilder("python3", "stubs/youtube_api.py", "0")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            apiRoot = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        // The property is set on every call, not only the first, so a test that changed it
        // (failedFetchShowsAMessage appends /missing) is undone by the next @Before.
        System.setProperty("youtube.api.root", apiRoot);
        return apiRoot;
    }

    /** Runs the main looper in 10 ms steps until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one that already holds costs no sleep.
        // sleep lets a fetch thread progress in real time, and idleFor runs what it posted. After
        // 1000 steps the method returns without error and leaves the caller's asserts to fail.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
