/*
 * Splash screen that sets up the OneSignal push SDK and the Tapdaq ads, then fills a progress bar
 * from 0 to 100 in steps of 5 on a worker thread before opening MainActivity and finishing. The
 * worker sleeps between steps and posts each view update through a main-thread Handler, because
 * views may only be changed on that thread.
 */
package com.welvonia.unitedmods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.welvonia.unitedmods.tapdaq.Banner_Ads;

public class splash extends AppCompatActivity {

    private final int SPLASH_DISPLAY_LENGTH = 3000;
    private ProgressBar progressBar;
    /**
     * Shared between the worker thread and the posted updates; an update reads counter when it
     * runs, so it can show a later value than the step that posted it.
     */
    private int counter = 0;
    private Handler handler = new Handler();
    /**
     * Milliseconds per step: 20 steps of 100 ms make about two seconds in all.
     */
    private int waited = 100;
    private TextView loading;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The first argument sets the logcat level and the second the level for on-screen alerts,
        // so logging is verbose with no alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);


        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        progressBar = findViewById(R.id.progressBar);
        loading = findViewById(R.id.loading);


        Banner_Ads.initialize_tapdaq(splash.this);
        setProgress();
    }

    public void setProgress() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // counter goes 5, 10, and so on up to 100 in 20 passes; the check runs before
                    // each increment, so the last posted value is 100.
                    while (counter < 100) {
                        counter += 5;
                        handler.post(new Runnable() {
                            public void run() {
                                progressBar.setProgress(counter);
                                loading.setText(getString(R.string.splash_loading) + "  " + counter);
                            }
                        });

                        sleep(waited);

                    }
                } catch (InterruptedException e) {
                    // The interruption is swallowed here; the finally block still runs and moves
                    // on to MainActivity.
                    e.toString();
                } finally {
                    // In finally, so MainActivity still opens if the sleep is interrupted. A splash
                    // recreated by a configuration change leaves that to its successor.
                    if (!isChangingConfigurations()) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        };
        thread.start();
    }

}
