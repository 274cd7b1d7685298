/*
 * Drives the screen shown after a pack's last lesson through real navigation under Robolectric.
 * lastLessonDone stores five stars on lesson 1 to open lesson 2, plays lesson 2 on the beat, and
 * backs out of the result dialog. It hands back the TutorialCompletedFragment once packsLive.a()
 * is set, and each test then uses the suggested items or the primary button. The main looper's
 * clock moves only through idleFor, so every gap is in app milliseconds, 500 to a beat at 120 bpm.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brarato.mixdj.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import app.audio.segment.PadScreen;
import app.databinding2.PackItemBindingImpl;

/** The tutorial-completed screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialCompletedTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    /** Plays the default pack's last lesson on the beat and leaves its result for the completed screen. */
    static TutorialCompletedFragment lastLessonDone(Activity activity) {
        TutorialListFragment list = TutorialSteps.openList(activity);
        // Progress goes straight into the repository instead of being played. The row unlocks only
        // once the change reaches the list, hence the wait on the next line.
        list.viewModel.tutorialRepository.saveTutorialProgress(1, "dubstep_never_stop", 100, 5).b();
        TutorialSteps.until(() -> !TutorialSteps.row(list.binding.recyclerView, 1).tutorial.isLocked());
        TutorialFragment lesson = TutorialSteps.openLesson(activity, 1);
        // Lesson 2, page B at 120 bpm: pads 1 4 4 on beats 0 1 1.5, pad a held from beat 2 to 4.
        TutorialSteps.tap(lesson, 0, 0, 0);
        // From beat 0, a 500 ms gap lands on beat 1, then 250 ms on beat 1.5, then 250 ms on beat
        // 2, where a 1000 ms hold releases on beat 4.
        TutorialSteps.tap(lesson, 3, 500, 0);
        TutorialSteps.tap(lesson, 3, 250, 0);
        TutorialSteps.tap(lesson, 9, 250, 1000);
        // Every pad is already tapped, so play only waits for the dialog.
        app.dialog.AnimatedDialog result = TutorialSteps.play(lesson, new int[0], new long[0]);
        assertEquals("5 stars, str0080 100", TutorialPlayingTest.shown(result));
        result.da.onBackPressed();
        TutorialSteps.until(() -> TutorialSteps.screen(activity) instanceof TutorialCompletedFragment
                && ((TutorialCompletedFragment) TutorialSteps.screen(activity)).viewModel.packsLive.a() != null);
        return (TutorialCompletedFragment) TutorialSteps.screen(activity);
    }

    @Test
    public void theLastLessonLeadsToTwoPacksToPreviewAndDownload() {
        Activity activity = TestHost.start().get();
        TutorialCompletedFragment done = lastLessonDone(activity);
        PackItemBindingImpl first = (PackItemBindingImpl) done.binding.firstItem;
        // The fixed follow-up of the default pack, then one of the same difficulty.
        assertEquals("Autumn Piano, Lazy Sunday", first.title.getText() + ", " + done.binding.secondItem.title.getText());
        // Every source gets 3000 ms of length and no preparation delay. Robolectric's media player
        // rejects a source it has no info for, so the preview could not start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        first.rootLayout.performClick();
        TutorialSteps.until(() -> first.playButton.playing);
        first.divider.performClick();
        TutorialSteps.until(() -> TutorialSteps.screen(activity) instanceof TutorialListFragment);
        // Tapping the divider downloaded the pack, and its lesson file is now under the external
        // files dir.
        assertTrue(new File(activity.getExternalFilesDir(null), "packs/autumn_piano/tutorial/autumn_piano.json").isFile());
        TutorialListFragment next = (TutorialListFragment) TutorialSteps.screen(activity);
        TutorialSteps.until(() -> next.binding.recyclerView.getChildCount() > 0);
        assertEquals("autumn_piano", TutorialSteps.row(next.binding.recyclerView, 0).tutorial.getName());
    }

    /** With no other pack of the default pack's difficulty past the two featured, play stays put. */
    @Test
    public void withNoPackToSuggestPlayStaysOnTheScreen() throws Exception {
        // Only this test serves just three packs. The finally block puts the usual set back, since
        // the @BeforeClass serve does not run again for the later tests.
        TestHost.serveOnly("midnight_groove", "neon_trap", "dubstep_never_stop");
        try {
            Activity activity = TestHost.start().get();
            TutorialCompletedFragment done = lastLessonDone(activity);
            assertEquals(0, done.viewModel.packsLive.a().length);
            done.binding.primaryButton.performClick();
            // assertSame checks that the very same fragment is still shown, so no new screen of
            // any kind replaced it.
            assertSame(done, TutorialSteps.screen(activity));
        } finally {
            TestHost.server.stop();
            TestHost.serverUp();
        }
    }

    /** Retry: a featured pack's last lesson finds no packs to suggest (the load fails); the tap goes back to the pack list. */
    @Test
    public void retryAfterAFailedLoadGoesBack() {
        Activity activity = TestHost.start().get();
        PadScreen.download(activity, "midnight_groove");
        TutorialSteps.openList(activity);
        TutorialFragment lesson = TutorialSteps.openLesson(activity, 0);
        // Pads 1 3 2 on the beats of 120 bpm, then 1 and 3 together, then pad c held from beat 4 to 6.
        TutorialSteps.tap(lesson, 0, 0, 0);
        TutorialSteps.tap(lesson, 2, 500, 0);
        TutorialSteps.tap(lesson, 1, 500, 0);
        TutorialSteps.tap(lesson, 0, 500, 0);
        // Taps fall at 0, 500, 1000 and 1500 ms, and the gap-0 tap joins beat 3. Index 11 goes
        // down at 2000 ms and up at 3000.
        TutorialSteps.tap(lesson, 2, 0, 0);
        TutorialSteps.tap(lesson, 11, 500, 1000);
        TutorialSteps.play(lesson, new int[0], new long[0]).da.onBackPressed();
        TutorialSteps.until(() -> TutorialSteps.screen(activity) instanceof TutorialCompletedFragment
                && Boolean.TRUE.equals(((TutorialCompletedFragment) TutorialSteps.screen(activity)).viewModel.loadError.a()));
        ((TutorialCompletedFragment) TutorialSteps.screen(activity)).binding.primaryButton.performClick();
        TutorialSteps.until(() -> TutorialSteps.screen(activity) instanceof PacksFragment);
        // until returns quietly on timeout, so this assertion is what fails if the pack list never
        // came back.
        assertTrue(TutorialSteps.screen(activity) instanceof PacksFragment);
    }
}
