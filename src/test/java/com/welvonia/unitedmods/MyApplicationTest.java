/*
 * Serves the config from ConfigServer and checks which of MyApplication's 18 static slots
 * getServerAds overwrites. Before every test, and again partway through one, every static String
 * field is set to "old", so a slot still reading "old" was not written by the load.
 */
package com.welvonia.unitedmods;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Job 1: getServerAds fills the 18 static slots from the config's "ADS" object. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Before
    public void resetSlots() throws Exception {
        for (Field slot : MyApplication.class.getDeclaredFields()) {
            // Every static String field of MyApplication is reset this way, not only the 18 slots.
            if (slot.getType() == String.class && Modifier.isStatic(slot.getModifiers())) {
                slot.set(null, "old");
            }
        }
    }

    @Test
    public void fillsTheSlotsInOrder() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            // Texttitle6 is the last slot in KEYS order, so once it changes the whole response has
            // been applied.
            server.load(() -> !"old".equals(MyApplication.Texttitle6));
            assertFilled(server, 18);
        }
    }

    @Test
    public void aMissingKeyOrAnHttpErrorLeavesSlotsAsTheyWere() throws Exception {
        try (ConfigServer server = new ConfigServer()) {
            // Keys after Text_tips3 are there, but are not read.
            server.ads.remove("Text_tips3");
            // This waits on Texttips2, the last slot before the missing key: Img1-6 plus
            // Text_tips1-2 make 8 filled slots.
            server.load(() -> !"old".equals(MyApplication.Texttips2));
            assertFilled(server, 8);

            resetSlots();
            // With 500 the body is still sent, but no slot is expected to change, so there is
            // nothing to wait on and the load waits a fixed second instead.
            server.status = 500;
            long end = System.currentTimeMillis() + 1000;
            server.load(() -> System.currentTimeMillis() > end);
            assertFilled(server, 0);
        }
    }

    /** The first filled slots hold their key's value, the others still "old". */
    private static void assertFilled(ConfigServer server, int filled) throws Exception {
        String[] slots = ConfigServer.slots();
        for (int i = 0; i < slots.length; i++) {
            // The key doubles as the failure message, naming the slot that differs.
            assertEquals(ConfigServer.KEYS[i], i < filled ? server.ads.getString(ConfigServer.KEYS[i]) : "old", slots[i]);
        }
    }
}
