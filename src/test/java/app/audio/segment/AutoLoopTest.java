/*
 * Drives the pad screen's pattern playback in a Robolectric activity, with PadSoundPool standing
 * in for the sound pool. bar advances the main looper by one pattern length and drains the pool
 * log, so each test compares what played in successive bars. The tests cover turning page mode on
 * and off with the check box, muting one pad, the info dialog, hiding both controls for a pack
 * without a pattern, and building a pattern when every interval is a thirty-second note.
 */
package app.audio.segment;

import static app.audio.segment.PadScreen.asset;
import static app.audio.segment.PadScreen.main;
import static app.audio.segment.PadScreen.pad;
import static app.audio.segment.PadScreen.pool;
import static app.audio.segment.PadScreen.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.brarato.mixdj.CosmosApplication;
import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.pojos.KeyboardInfo;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;
import com.brarato.mixdj.views.MainFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The pack's beat pattern on the pad screen: page mode, mutes per pad, the info dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PadSoundPool.class)
public class AutoLoopTest {
    @BeforeClass
    public static void serve() throws Exception {
        // Runs once for the whole class, before any test starts an activity.
        TestHost.serve();
    }

    /** Runs the 32 steps once (16ths at the default pack's 140 bpm); returns what the pool heard since last time. */
    static List<String> bar(Activity activity) {
        // This is integer arithmetic: 60000 / 140 is 428, and 428 / 4 is 107 ms per step. The
        // looper therefore advances 32 * 107 = 3424 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(32 * (60000 / 140 / 4)));
        List<String> played = new ArrayList<>(pool(activity).log);
        // The log is cleared after copying, so the next call reports only the following bar.
        pool(activity).log.clear();
        return played;
    }

    @Test
    public void pageModePlaysThePatternAndATapMutesAPad() throws Exception {
        Activity activity = TestHost.start().get();
        MainFragment screen = main(activity);
        String a1 = asset(activity, "A/1"), a2 = asset(activity, "A/2"), b1 = asset(activity, "B/1");
        // Page mode is still off, so a bar passes without the pattern's A1.
        assertFalse(bar(activity).contains("play " + a1));
        assertTrue(screen.binding.checkBox.isShown() && screen.binding.leftImage.isShown());
        screen.binding.checkBox.performClick();
        assertTrue(screen.binding.checkBox.isChecked());
        List<String> played = bar(activity);
        assertTrue(played.contains("play " + a1) && played.contains("play " + a2) && !played.contains("play " + b1));
        // Pads in the pattern report looping, while pads outside it, such as page 0 pad 2, do not.
        assertTrue(pad(activity, 0, 0).looping && !pad(activity, 0, 2).looping);
        // A tap on a pattern pad plays nothing itself and mutes the pad in the pattern.
        tap(pad(activity, 0, 0));
        played = bar(activity);
        // A2 keeps playing, so the mute affects only the tapped pad.
        assertTrue(!played.contains("play " + a1) && played.contains("play " + a2));
        assertTrue(pad(activity, 0, 0).loopingPaused);
        screen.binding.leftImage.performClick();
        // Lets the dialog show before ShadowDialog is asked for the latest one.
        TestHost.settle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.id009d).performClick();
        TestHost.settle();
        assertFalse(info.isShowing());
    }

    @Test
    public void pageModeOnBPlaysPageBPadsOnlyUntilTappedAgainOrLeft() throws Exception {
        ActivityController<MainActivity> controller = TestHost.start();
        Activity activity = controller.get();
        MainFragment screen = main(activity);
        String b1 = "play " + asset(activity, "B/1");
        // After the view id00bc is clicked, the pattern plays page B's pads: B1 is heard and A1 is
        // not.
        activity.findViewById(R.id.id00bc).performClick();
        screen.binding.checkBox.performClick();
        List<String> played = bar(activity);
        assertTrue(played.contains(b1) && !played.contains("play " + asset(activity, "A/1")));
        screen.binding.checkBox.performClick();
        assertFalse(screen.binding.checkBox.isChecked());
        // Unchecking stops the pattern at once: a whole bar passes with nothing played.
        assertEquals(asList(), bar(activity));
        // Leaving the screen stops the pattern.
        screen.binding.checkBox.performClick();
        // No bar runs between re-checking and pausing, so nothing is logged before the activity
        // stops. The bar that follows must then lack B1.
        controller.pause().stop();
        assertFalse(bar(activity).contains(b1));
    }

    @Test
    public void packWithoutPatternHidesPageModeAndInfo() throws Exception {
        Activity activity = TestHost.start().get();
        MainFragment screen = main(activity);
        assertEquals(View.VISIBLE, screen.binding.checkBox.getVisibility());
        PadScreen.download(activity, "midnight_groove");
        // The download replaces the fragment, so screen is looked up again before its controls are
        // read.
        screen = (MainFragment) TestHost.screen(activity);
        assertEquals(View.GONE, screen.binding.checkBox.getVisibility());
        assertEquals(View.GONE, screen.binding.leftImage.getVisibility());
    }

    @Test
    public void aThirtySecondNoteInThePatternTakesOneStep() throws Exception {
        Activity activity = TestHost.start().get();
        PackManager packs = ((CosmosApplication) activity.getApplication()).packManager;
        PackFileInfo pack = packs.packFileManager.loadPack("dubstep_never_stop").b();
        for (KeyboardInfo.PageInfo page : pack.keyboardInfo.pageInfos) {
            // Every drum interval on every page becomes 0.125, a thirty-second note. The conductor
            // then reloads the pack to rebuild its pattern.
            Arrays.fill(page.drumIntervals, 0.125f);
        }
        packs.conductor.loadPack(pack);
        // Beats A1 A2 on page A and B1 on page B, one per step.
        assertEquals(new HashSet<>(asList(Segment.obtain(Page.A, 1), Segment.obtain(Page.B, 0))),
                packs.conductor.beatLooper.alternatePattern.get(1));
    }
}
