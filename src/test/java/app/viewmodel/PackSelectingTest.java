/*
 * Checks choosing a pack from the pack list. An installed pack other than the current one is
 * loaded, opens the pads and is stored as lastPack in the PackManager preferences. Tapping the
 * current pack enters the pads and keeps the same PackFileInfo object. Both tests start on the
 * pack list through TestHost and wait with settle for the screen to change.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.databinding2.MainFragmentBindingImpl;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Selecting an installed pack on the pack list. */
@RunWith(RobolectricTestRunner.class)
public class PackSelectingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** Taps the picture of the first featured pack, Midnight Groove. */
    private static void tapFeatured(MainActivity activity) {
        TestHost.views(TestHost.screen(activity).getView(), SimpleDraweeView.class).get(0).performClick();
    }

    /** Taps the enter part of the first row under All: Dubstep Never Stop, installed and current at the start. */
    private static void tapDubstep(MainActivity activity) {
        // Clicks one child view of the row rather than the row itself, because a click on the row
        // starts the music preview.
        TestHost.row(activity, 0).findViewById(R.id.id0158).performClick();
    }

    private static boolean padsOf(MainActivity activity, String pack) {
        return TestHost.screen(activity) instanceof MainFragment && TestHost.shows(activity, pack);
    }

    @Test
    public void selectingAnInstalledPackLoadsItAndOpensThePads() {
        MainActivity activity = TestHost.packList();
        tapFeatured(activity);
        TestHost.settle(() -> padsOf(activity, "Midnight Groove"));
        ((MainFragmentBindingImpl) ((MainFragment) TestHost.screen(activity)).binding).iconView.performClick();
        // The icon on the pads screen leads back to the pack list; waiting for row 0 makes sure
        // the list is drawn before the next tap.
        TestHost.settle(() -> TestHost.row(activity, 0) != null);

        tapDubstep(activity);
        TestHost.settle(() -> padsOf(activity, "Dubstep Never Stop"));
        assertTrue(padsOf(activity, "Dubstep Never Stop"));
        // Mode 0 is MODE_PRIVATE; the stored value is the pack's folder name, not its title.
        assertEquals("dubstep_never_stop", activity.getSharedPreferences("PackManager", 0).getString("lastPack", null));
    }

    @Test
    public void theCurrentPackIsEnteredWithoutReloading() {
        MainActivity activity = TestHost.packList();
        PacksViewModel packs = ((PacksFragment) TestHost.screen(activity)).packsViewModel;
        PackFileInfo current = packs.currentPack;
        tapDubstep(activity);
        TestHost.settle();
        assertTrue(padsOf(activity, "Dubstep Never Stop"));
        // assertSame proves the view model kept the very same object, so the pack was not loaded
        // again.
        assertSame(current, packs.currentPack);
    }
}
