/*
 * Checks that the first start lands on the pad screen and that its icon opens the pack list. It
 * also checks that the list's id00c8 view returns to the pads and logs its events.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.databinding2.MainFragmentBindingImpl;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;

import d.e.a.d_2;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Between the pack list and the pad screen. */
@RunWith(RobolectricTestRunner.class)
public class PackNavigationTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void firstVisitJumpsToThePadsThenThePackIconAndTheCurrentPackMoveBetweenScreens() {
        MainActivity activity = TestHost.start().get();
        MainFragment pads = (MainFragment) TestHost.screen(activity);
        // The first start stores navigatedToPacks while the pad screen is shown.
        assertTrue(activity.getSharedPreferences("InteractionTutorial", 0).getBoolean("navigatedToPacks", false));

        ((MainFragmentBindingImpl) pads.binding).iconView.performClick();
        TestHost.settle();
        PacksFragment packs = (PacksFragment) TestHost.screen(activity);

        // Only events logged after this size are checked, so startup's events are ignored.
        int logged = d_2.eventParams.size();
        packs.getView().findViewById(R.id.id00c8).performClick();
        TestHost.settle();
        assertTrue(TestHost.screen(activity) instanceof MainFragment);
        // The first new event must be the Packs one; the PackEnter one may come anywhere after it.
        assertEquals(Collections.singletonMap("Packs", "CurrentPack"), d_2.eventParams.get(logged));
        assertTrue(d_2.eventParams.subList(logged, d_2.eventParams.size())
                .contains(Collections.singletonMap("PackEnter", "dubstep_never_stop")));
    }
}
