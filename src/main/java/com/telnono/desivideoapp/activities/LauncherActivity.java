package com.telnono.desivideoapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.telnono.desivideoapp.R;

public class LauncherActivity extends AppCompatActivity {

    ProgressBar launcherProgress;
    /**
     * Splash delay in milliseconds, so 3000 means three seconds before HomeActivity opens.
     */
    private final int TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        launcherProgress = findViewById(R.id.launcher_progress_bar);

        //go to the HomeActivity after the time out
        Handler handler = new Handler();
        // The launcher finishes once HomeActivity opens, so back does not return to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent( getApplicationContext(), HomeActivity.class));
                finish();
            }
        },TIME_OUT);
    }
}
