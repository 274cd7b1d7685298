package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.databinding2.MainFragmentBindingImpl;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.views.MainFragment;
import com.brarato.mixdj.views.PacksFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: selecting an installed pack on the pack list. */
@RunWith(RobolectricTestRunner.class)
public class PackSelectingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** Taps the picture of featured pack i. */
    private static void tapFeatured(MainActivity activity, int i) {
        TestHost.views(TestHost.screen(activity).getView(), SimpleDraweeView.class).get(i).performClick();
    }

    private static boolean padsOf(MainActivity activity, String pack) {
        return TestHost.screen(activity) instanceof MainFragment && TestHost.shows(activity, pack);
    }

    @Test
    public void selectingAnInstalledPackLoadsItAndOpensThePads() {
        MainActivity activity = TestHost.packList();
        tapFeatured(activity, 1);
        TestHost.settle(() -> padsOf(activity, "Midnight Groove"));
        ((MainFragmentBindingImpl) ((MainFragment) TestHost.screen(activity)).binding).iconView.performClick();
        TestHost.settle();

        tapFeatured(activity, 0);
        TestHost.settle(() -> padsOf(activity, "Dubstep Never Stop"));
        assertTrue(padsOf(activity, "Dubstep Never Stop"));
        assertEquals("dubstep_never_stop", activity.getSharedPreferences("PackManager", 0).getString("lastPack", null));
    }

    @Test
    public void theCurrentPackIsEnteredWithoutReloading() {
        MainActivity activity = TestHost.packList();
        PacksViewModel packs = ((PacksFragment) TestHost.screen(activity)).packsViewModel;
        PackFileInfo current = packs.currentPack;
        tapFeatured(activity, 0);
        TestHost.settle();
        assertTrue(padsOf(activity, "Dubstep Never Stop"));
        assertSame(current, packs.currentPack);
    }
}
