/*
 * Drives the ad order through real screens. Bringing up the grid loads both formats, a tile click
 * uses up the interstitial, and creating the tip screen uses up the video. With both gone, Next
 * only navigates. The shared Tapdaq instance keeps its ready set across tests, so the test empties
 * it first and reads it again after each step.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tapdaq.sdk.Tapdaq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 6: the screens prefer an interstitial, fall back on a video, and show nothing when neither is ready. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String PLACEMENT = "adm-unity-fan";

    @Test
    public void interstitialFirstThenVideoThenNothing() {
        Tapdaq ads = Tapdaq.getInstance();
        // The stand-in outlives a test: use up what earlier tests loaded.
        ads.showInterstitial(null, PLACEMENT, null);
        // Both show calls drop the PLACEMENT entry whatever Activity they get, so null arguments
        // are enough to clear it.
        ads.showVideo(null, PLACEMENT, null);

        // setup runs create, start and resume, and the next assertion shows that bringing the grid
        // up loads both formats for PLACEMENT.
        lestips grid = Robolectric.buildActivity(lestips.class).setup().get();
        // grid is passed only as the Context argument; readiness is keyed on PLACEMENT alone.
        assertTrue(ads.isInterstitialReady(grid, PLACEMENT) && ads.isVideoReady(grid, PLACEMENT));
        grid.findViewById(R.id.imageView3).performClick();
        // Two seconds of looper time covers the delay a tile click waits before its ad and
        // navigation; LestipsTest shows that nothing starts at 1.9 s and the tip starts by 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ads.isInterstitialReady(grid, PLACEMENT));
        assertTrue(ads.isVideoReady(grid, PLACEMENT));

        // The tip screen's entry, before its resume loads again, takes the video.
        Intent tip = shadowOf(grid).getNextStartedActivity();
        DataDesc screen = Robolectric.buildActivity(DataDesc.class, tip).create().get();
        assertFalse(ads.isVideoReady(grid, PLACEMENT));

        // With neither ready, Next shows nothing and still opens the grid.
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(lestips.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // This also shows that Next's click did not load either format again.
        assertFalse(ads.isInterstitialReady(grid, PLACEMENT) || ads.isVideoReady(grid, PLACEMENT));
    }
}
