/*
 * Runs the looper screen from the app's start: picking a tempo, marking steps for a pad, pausing
 * and clearing it, recording to a WAV file, and restoring a pack's saved state after a restart.
 * Time comes from the paused main looper: idle() moves its clock, frames() draws the window every
 * 16 ms, and TestHost.settle() gives io and recorder threads real time. State is read from step
 * indicators and pads, never from audio.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;

import com.brarato.mixdj.CosmosApplication;
import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PadButton;

import app.cache.repository.LooperStateRepository;
import app.dialog.RenameDialog;

import java.io.File;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The looper screen and its state saved per pack, from the start as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class LooperEditorTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void looperPlaysTheTappedStepsAtThePickedTempo() {
        MainActivity activity = TestHost.start().get();
        LooperFragment looper = openLooper(activity);
        NumberPicker picker = looper.binding.numberPicker;
        // The wheel lists 60 to 200, so its last entry sits at index max - min.
        assertEquals("140", bpm(picker));
        assertEquals("60", picker.getDisplayedValues()[0]);
        assertEquals("200", picker.getDisplayedValues()[picker.getMaxValue() - picker.getMinValue()]);
        frames(activity, 1);
        long at140 = stepMillis(looper);
        tapPicker(activity, picker, true);
        assertEquals("145", bpm(picker));
        long at145 = stepMillis(looper);
        // A step is a sixteenth in integer ms: 60000 / 140 = 428, / 4 = 107, and 60000 / 145 =
        // 413, / 4 = 103, a gap of 4. Comparing differences cancels any fixed wait added to each
        // step.
        assertEquals(60000 / 140 / 4 - 60000 / 145 / 4, at140 - at145);
        tapPicker(activity, picker, false);
        tapPicker(activity, picker, false);
        assertEquals("135", bpm(picker));
        // At 135, 60000 / 135 = 444, / 4 = 111, so 8 ms longer than at 145; two taps down moved
        // the wheel two 5 bpm entries.
        assertEquals(60000 / 135 / 4 - 60000 / 145 / 4, stepMillis(looper) - at145);

        PadButton pad = looper.pageBPads.get(3).button;
        pad.performClick();
        assertTrue(pad.highlighted);
        // Step 20 is tapped twice, on and back off, so only step 4 stays marked.
        tapSteps(looper, 4, 20, 20);
        assertEquals(Set.of(4), markedSteps(looper));
        assertTrue(pad.looping);
        // flashesWithinABar samples 4000 ms; at 135 bpm a 32-step bar takes 32 × 111 = 3552 ms, so
        // one pass of the loop fits.
        assertTrue(flashesWithinABar(pad));
    }

    @Test
    public void tappingTheSelectedPadStopsAndPlaysItAndDeleteClearsIt() {
        MainActivity activity = TestHost.start().get();
        LooperFragment looper = openLooper(activity);
        PadButton pad = looper.pageAPads.get(5).button;
        pad.performClick();
        tapSteps(looper, 8);
        // Tapping the already selected pad keeps step 8 marked but shows its indicator paused and
        // stops the flashing; a third tap restarts it.
        pad.performClick();
        assertTrue(looper.stepIndicators.get(8).beatIndicator.paused);
        assertFalse(flashesWithinABar(pad));
        pad.performClick();
        assertFalse(looper.stepIndicators.get(8).beatIndicator.paused);
        assertTrue(flashesWithinABar(pad));

        // After toolbar action id0135 no step is marked, and the pad neither loops nor flashes.
        looper.binding.toolbar.getMenu().performIdentifierAction(R.id.id0135, 0);
        idle(0);
        assertEquals(Set.of(), markedSteps(looper));
        assertFalse(pad.looping);
        assertFalse(flashesWithinABar(pad));
    }

    @Test
    public void recordingFromTheLooperSavesTheLoopAsAWav() {
        MainActivity activity = TestHost.start().get();
        LooperFragment looper = openLooper(activity);
        looper.pageAPads.get(2).button.performClick();
        tapSteps(looper, 1, 17);
        assertTrue(looper.binding.headerBinding.image.getHeight() > 0);
        looper.binding.headerBinding.image.performClick();
        // The first tap starts a recording. Waiting on the recorder threads keeps the looper clock
        // from running ahead of a writer that has not opened its file.
        TestHost.settle(TestHost::recorderCaughtUp);
        // 32 × 107 ms is one pass of the 32 steps at the default 140 bpm, with steps 1 and 17
        // marked.
        idle(32 * 107);
        TestHost.settle(TestHost::recorderCaughtUp);
        looper.binding.headerBinding.image.performClick();
        // 600 ms of looper time lets the second tap's work run, and the settle then waits for the
        // dialog by its tag.
        idle(600);
        TestHost.settle(() -> looper.getChildFragmentManager().findFragmentByTag("RECORD_DIALOG") != null);
        RenameDialog dialog = (RenameDialog) looper.getChildFragmentManager().findFragmentByTag("RECORD_DIALOG");
        String name = dialog.nameInput.getText().toString();
        dialog.da.findViewById(R.id.id00e6).performClick();
        File saved = new File(activity.getExternalFilesDir(null), "records/" + name + ".wav");
        // A canonical PCM WAV header is 44 bytes, so a longer file holds sample data; the settle
        // polls until the file grows past it.
        TestHost.settle(() -> saved.length() > 44);
        assertTrue(saved.length() > 44);
    }

    @Test
    public void lastSavedPatternAndTempoOfThePackComeBackAfterARestart() {
        ActivityController<MainActivity> app = TestHost.start();
        LooperFragment looper = openLooper(app.get());
        looper.pageBPads.get(3).button.performClick();
        tapSteps(looper, 4, 9);
        tapPicker(app.get(), looper.binding.numberPicker, true);
        // The state is saved after leaving but lands later, hence the wait until the store shows
        // step 9.
        leave(looper);
        TestHost.settle(() -> savedStep(9));
        looper = openLooper(app.get());
        looper.pageBPads.get(3).button.performClick();
        // Step 9 tapped again unmarks it. This second save must land before the restart, or the
        // restart would read the older state with step 9 marked.
        tapSteps(looper, 9);
        leave(looper);
        TestHost.settle(() -> !savedStep(9));

        app = restart(app);
        looper = openLooper(app.get());
        // Tempo 145 with only step 4 shows the latest save was restored.
        assertEquals("145", bpm(looper.binding.numberPicker));
        looper.pageBPads.get(3).button.performClick();
        assertEquals(Set.of(4), markedSteps(looper));
    }

    @Test
    public void unreadableSavedStateLeavesThePackTempoAndAnEditableLooper() {
        ActivityController<MainActivity> app = TestHost.start();
        LooperFragment looper = openLooper(app.get());
        looper.pageBPads.get(3).button.performClick();
        tapSteps(looper, 4);
        tapPicker(app.get(), looper.binding.numberPicker, true);
        leave(looper);
        TestHost.settle(() -> savedStep(4));
        // Flag 0 opens the database read-write; every LooperPadInfo row gets beatId 40 before the
        // restart reads it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.get().getDatabasePath("MeAqua").getPath(), null, 0);
        db.execSQL("UPDATE LooperPadInfo SET beatId = 40");
        db.close();

        app = restart(app);
        looper = openLooper(app.get());
        // The tempo falls back to the pack's 140 instead of the saved 145, and new steps can still
        // be marked.
        assertEquals("140", bpm(looper.binding.numberPicker));
        looper.pageBPads.get(3).button.performClick();
        tapSteps(looper, 7);
        assertEquals(Set.of(7), markedSteps(looper));
    }

    /** From the pack list (tap the current pack) or the pad screen, taps the loop button. */
    static LooperFragment openLooper(MainActivity activity) {
        Fragment screen = screen(activity);
        // On the pack list, tapping the current pack's root layout first goes to the pad screen,
        // whose rightImage opens the looper.
        if (screen instanceof PacksFragment) {
            ((PacksFragment) screen).getChannelPacksScreen().binding.rootLayout.performClick();
            TestHost.settle();
            screen = screen(activity);
        }
        ((MainFragment) screen).binding.rightImage.performClick();
        TestHost.settle();
        return (LooperFragment) screen(activity);
    }

    static Fragment screen(MainActivity activity) {
        Fragment shown = null;
        // Takes the last resumed child of the first fragment, or null if none is resumed.
        for (Fragment f : activity.getFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            shown = f.isResumed() ? f : shown;
        }
        return shown;
    }

    /** The toolbar's up button. */
    static void leave(LooperFragment looper) {
        for (int i = 0; i < looper.binding.toolbar.getChildCount(); i++) {
            if (looper.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                looper.binding.toolbar.getChildAt(i).performClick();
            }
        }
        TestHost.settle();
    }

    /** Whether the pack's stored looper state, which a restart restores, marks this step of pad B4. */
    static boolean savedStep(int step) {
        LooperStateRepository.LooperState saved = ((CosmosApplication) RuntimeEnvironment.getApplication()).packManager
                .conductor.beatLooper.looperStateStore.loadLooperState("dubstep_never_stop").rx3().blockingGet();
        // cells is indexed [step][column], and column 12 + 3 stands for pad B4. blockingGet waits
        // for the load; null means nothing is stored for the pack.
        return saved != null && saved.cells[step][12 + 3];
    }

    /** The process ends (the activity goes) and starts again over the same files and database. */
    static ActivityController<MainActivity> restart(ActivityController<MainActivity> app) {
        // The activity is destroyed, then the same Application's onCreate runs again over the
        // files and database left behind before a new activity starts.
        app.pause().stop().destroy();
        ((CosmosApplication) RuntimeEnvironment.getApplication()).onCreate();
        TestHost.settle();
        return TestHost.start();
    }

    static void tapSteps(LooperFragment looper, int... steps) {
        for (int step : steps) {
            looper.stepIndicators.get(step).beatIndicator.performClick();
        }
        // idle(0) runs only tasks already due, without moving the clock.
        idle(0);
    }

    /** A tap below (up) or above the middle of the wheel, then the frames that scroll it. */
    static void tapPicker(MainActivity activity, NumberPicker picker, boolean up) {
        float x = picker.getWidth() / 2f;
        float y = up ? picker.getHeight() - 5 : 5;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // 25 frames of 16 ms give the wheel 400 ms to scroll.
        frames(activity, 25);
    }

    /** Draws the window as the screen does, frame by frame. */
    static void frames(MainActivity activity, int count) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            // Each frame moves the looper clock 16 ms and then draws into an offscreen canvas.
            idle(16);
            window.draw(canvas);
        }
    }

    static String bpm(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()];
    }

    /** The time from one step of the indicator to the next, after one to settle (drawn, a step also waits a frame). */
    static long stepMillis(LooperFragment looper) {
        nextStep(looper);
        nextStep(looper);
        // The first two steps put the measurement on a step boundary; the third is one full step
        // on the clock that idle(1) moves.
        long start = SystemClock.uptimeMillis();
        nextStep(looper);
        return SystemClock.uptimeMillis() - start;
    }

    static void nextStep(LooperFragment looper) {
        // Moves the clock 1 ms at a time until the current step changes, giving up after 1000 ms.
        for (int i = 0, step = currentStep(looper); i < 1000 && step == currentStep(looper); i++) {
            idle(1);
        }
    }

    static int currentStep(LooperFragment looper) {
        for (int i = 0; i < 32; i++) {
            if (looper.stepIndicators.get(i).beatIndicator.current) {
                return i;
            }
        }
        return -1;
    }

    static Set<Integer> markedSteps(LooperFragment looper) {
        Set<Integer> marked = new TreeSet<>();
        for (int i = 0; i < 32; i++) {
            if (looper.stepIndicators.get(i).beatIndicator.marked) {
                marked.add(i);
            }
        }
        return marked;
    }

    static boolean flashesWithinABar(PadButton pad) {
        boolean flashed = false;
        for (int i = 0; i < 80; i++) {
            idle(50);
            // The flag is sampled after each 50 ms, so a flash that starts and ends within one
            // idle is not seen.
            flashed |= pad.flashing;
        }
        return flashed;
    }

    static void idle(long ms) {
        // idleFor moves the paused looper's clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
