/*
 * Loads the config from ConfigServer, opens the grid and waits for one thumbnail to arrive. It
 * then clicks two tiles and checks that each starts DataDesc after the same delay, carrying its
 * own tip number.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 4: the grid shows the config's thumbnails, and each tile opens its tip. */
@RunWith(RobolectricTestRunner.class)
public class LestipsTest {

    @Test
    public void thumbnailsArriveAndTilesOpenTheirTip() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            server.load(() -> server.url("Img1.png").equals(MyApplication.Imageurl1));
            lestips activity = Robolectric.buildActivity(lestips.class).setup().get();
            ImageView thumbnail = activity.findViewById(R.id.imageVie2w2);
            // A non-null drawable shows that the thumbnails have been delivered from the server.
            ConfigServer.idleUntil(() -> thumbnail.getDrawable() != null);

            // Tile ids and tip numbers do not line up: imageView2 opens tip 1 and imageView1 opens
            // tip 2.
            assertEquals(1, tipOpenedBy(activity, R.id.imageView2));
            assertEquals(2, tipOpenedBy(activity, R.id.imageView1));
        }
    }

    private static int tipOpenedBy(lestips activity, int tile) {
        // Each call takes the started intent off the shadow, so the next tile sees only its own.
        // The null check at 1900 ms shows that nothing starts early.
        activity.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDesc.class.getName(), next.getComponent().getClassName());
        // A missing extra gives 0, which fails both callers' checks, since they expect 1 and 2.
        return next.getIntExtra("numbtip", 0);
    }
}
