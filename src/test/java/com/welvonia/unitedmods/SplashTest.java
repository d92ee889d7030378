/*
 * Builds splash and polls the main looper in real time until the activity is finishing. It then
 * checks the final progress, the label and the activity that was started.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: splash counts to 100, then opens MainActivity and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void countsTo100ThenOpensMainActivity() {
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // startActivity comes before finish on the worker thread.
        ConfigServer.idleUntil(activity::isFinishing);
        // One more idle runs anything the worker thread posted after the last poll, before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // The expected label has two spaces between Loading and the number.
        assertEquals("Loading  100", ((TextView) activity.findViewById(R.id.loading)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
