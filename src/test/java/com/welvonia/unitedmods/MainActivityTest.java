/*
 * Builds MainActivity, clicks btn_tips and reads the intent the shadow recorded. The click handler
 * calls startActivity directly, so no looper idling is needed.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the main screen's button leads to the tips grid. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonOpensTheGrid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_tips).performClick();
        assertEquals(lestips.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
