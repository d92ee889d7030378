/*
 * Checks DataDesc in two setups. With a loaded config and numbtip 3, it shows the third title,
 * text and image, and a Next click navigates only once 2 s of looper time have passed. Without the
 * extra, the layout's own strings stay, even though a title slot is set.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 5: the tip screen shows the tip that "numbtip" names, and Next leads back to the grid. */
@RunWith(RobolectricTestRunner.class)
public class DataDescTest {

    @Test
    public void showsTheTipAndNextOpensTheGrid() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            // This waits until Imageurl1 holds this server's URL, so the config has been applied
            // before the screen reads the slots.
            server.load(() -> server.url("Img1.png").equals(MyApplication.Imageurl1));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataDesc.class).putExtra("numbtip", 3);
            DataDesc activity = Robolectric.buildActivity(DataDesc.class, intent).setup().get();
            assertEquals("Text_title3", text(activity, R.id.txttitle));
            assertEquals("Text_tips3", text(activity, R.id.txtdesc));
            ImageView image = activity.findViewById(R.id.imageView16);
            // The image is decoded off the main thread, so it appears only after real time passes,
            // and idleUntil polls for it.
            ConfigServer.idleUntil(() -> image.getDrawable() != null);

            activity.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
            // Splitting the wait into 1900 ms and then 100 ms pins the navigation delay to more
            // than 1.9 s and at most 2 s.
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(lestips.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutATipTheLayoutStays() {
        // A title slot is filled so that the check shows the screen ignores the slots when numbtip
        // is absent, not merely that the slots were empty.
        MyApplication.Texttitle1 = "Text_title1";
        // With no intent given, the activity gets a default intent without numbtip.
        DataDesc activity = Robolectric.buildActivity(DataDesc.class).setup().get();
        assertEquals("Tip", text(activity, R.id.txttitle));
        assertEquals("Pick a tip from the list.", text(activity, R.id.txtdesc));
    }

    private static String text(DataDesc activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
