/*
 * Taps the A/B switcher of the pad screen and checks the page shown, a pad's colour and the sound
 * played, through the PadScreen helpers and the PadSoundPool shadow, whose log lists the plays. It
 * then recreates the activity to check the page is kept, and taps again to return.
 */
package com.brarato.mixdj.views;

import static app.audio.segment.PadScreen.asset;
import static app.audio.segment.PadScreen.pad;
import static app.audio.segment.PadScreen.pool;
import static app.audio.segment.PadScreen.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.ABSwitcher;
import com.brarato.mixdj.customviews.PadsContainer;
import com.brarato.mixdj.pojos.Pad;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.audio.segment.PadSoundPool;

/** The A/B switcher of the pad screen and the pads it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PadSoundPool.class)
public class PageSwitchTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void switcherShowsPageBWhosePadsPlayPageBSounds() throws Exception {
        ActivityController<MainActivity> controller = TestHost.start();
        Activity activity = controller.get();
        activity.findViewById(R.id.id00bc).performClick();
        TestHost.settle();
        // Page index 0 is A and 1 is B.
        assertPage(activity, 1);
        assertEquals(Pad.Color.CYAN, pad(activity, 1, 0).color);
        tap(pad(activity, 1, 3));
        // The log holds this one play only, so the tap played nothing else.
        assertEquals(asList("play " + asset(activity, "B/4")), pool(activity).log);
        // The page survives the activity's recreation; a second tap goes back to A.
        activity = controller.recreate().get();
        TestHost.settle();
        assertPage(activity, 1);
        activity.findViewById(R.id.id00bc).performClick();
        TestHost.settle();
        assertPage(activity, 0);
    }

    private static void assertPage(Activity activity, int page) {
        // The container's displayed child and the switcher's page are both checked, so the two
        // must agree.
        assertEquals(page, ((PadsContainer) activity.findViewById(R.id.id00c0)).getDisplayedChild());
        assertEquals(page, ((ABSwitcher) activity.findViewById(R.id.id00bc)).getPage());
    }
}
