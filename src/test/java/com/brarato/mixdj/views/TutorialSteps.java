/*
 * Helpers that drive the tutorial screens as a user would, for the Robolectric tests in this
 * package. screen finds the fragment on display, while until and idle move app time on the main
 * looper. openList and openLesson navigate and wait until the screen is ready for touches. tap and
 * play then feed pad touches at chosen app-time gaps, and play returns the result dialog once its
 * animation has ended.
 */
package com.brarato.mixdj.views;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarato.mixdj.TestHost;
import com.brarato.mixdj.customviews.PadButton;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.audio.segment.TutorialManager;
import app.databinding2.TutorialItemBinding;
import app.dialog.AnimatedDialog;

/** What a user does with the tutorials, shared by the tutorial job tests. */
public final class TutorialSteps {
    private TutorialSteps() {
    }

    /** The fragment the navigation host shows now. */
    public static Fragment screen(Activity activity) {
        Fragment host = activity.getFragmentManager().getPrimaryNavigationFragment();
        // The fragment shown is the one in the container whose id is the navigation host's own id,
        // looked up in the host's child fragment manager.
        return host.getChildFragmentManager().findFragmentById(host.getId());
    }

    /** Lets ms of app time pass on the main looper, then lets io work end. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestHost.settle();
    }

    /** Lets app time pass, 100 ms a step, until done holds (io work keeps its own pace). */
    public static void until(BooleanSupplier done) {
        // Runs at most 600 rounds, 60 s of app time and about as much real time. On timeout it
        // returns without failing, so callers follow it with their own check.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives work on other threads time to finish, since idleFor only
                // moves the main looper.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The binding of the lesson row at position. */
    public static TutorialItemBinding row(RecyclerView rows, int position) {
        // position is an index among attached children, not an adapter position, so it matches
        // only rows that are laid out.
        return (TutorialItemBinding) rows.getChildAt(position).getTag(b.l.a.a_2.dataBinding);
    }

    /** The resource an image shows. */
    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** From the pad screen, the tutorials button: the lesson list. */
    public static TutorialListFragment openList(Activity activity) {
        ((MainFragment) screen(activity)).binding.closeImage.performClick();
        // The list counts as ready only once it has at least one row, so row and openLesson can
        // read children straight away.
        until(() -> screen(activity) instanceof TutorialListFragment
                && ((TutorialListFragment) screen(activity)).binding.recyclerView.getChildCount() > 0);
        return (TutorialListFragment) screen(activity);
    }

    /**
     * Taps the row at position, then returns the lesson screen once it waits for the first pad, with
     * every pad coloured and laid out. From here animations move only with the clock (unpaused,
     * Robolectric runs an animation to its end at once, moving the clock).
     */
    public static TutorialFragment openLesson(Activity activity, int position) {
        ((TutorialListFragment) screen(activity)).binding.recyclerView.getChildAt(position).performClick();
        ShadowChoreographer.setPaused(true);
        // Besides PLAY_WAITING and currentIndex -1, it waits until no layout is pending, so the
        // pad positions that touch reads are final before the first tap.
        until(() -> screen(activity) instanceof TutorialFragment lesson
                && lesson.viewModel.playState == TutorialManager.TutorialState.PLAY_WAITING
                && lesson.padColorSequencer != null && lesson.padColorSequencer.currentIndex == -1
                && !lesson.binding.pads.isLayoutRequested());
        return (TutorialFragment) screen(activity);
    }

    /** Waits gap ms, then touches pad down and, after hold ms, up, through the pads layout. */
    public static void tap(TutorialFragment lesson, int pad, long gap, long hold) {
        // The gap runs before the press, so it counts from the previous release; a hold of 0 sends
        // down and up at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gap));
        PadButton button = lesson.padBindings[pad].button;
        touch(lesson, button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        touch(lesson, button, MotionEvent.ACTION_UP);
    }

    private static void touch(TutorialFragment lesson, View pad, int action) {
        // uptimeMillis follows the looper clock that idleFor advances, so event times match app
        // time.
        long now = SystemClock.uptimeMillis();
        // The event goes to the pads layout at the button's centre. getLeft and getTop are
        // relative to the button's parent, so the touch lands right when that parent is
        // binding.pads.
        lesson.binding.pads.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                pad.getLeft() + pad.getWidth() / 2f, pad.getTop() + pad.getHeight() / 2f, 0));
    }

    /** Taps the pads, each after its gap, then waits for the result dialog. */
    public static AnimatedDialog play(TutorialFragment lesson, int[] pads, long[] gaps) {
        for (int i = 0; i < pads.length; i++) {
            tap(lesson, pads[i], gaps[i], 0);
        }
        // Waits until the dialog exists, has its animator, and that animator has stopped, so its
        // views hold their final stars and score.
        until(() -> lesson.completedDialog != null && lesson.completedDialog.animator != null
                && !lesson.completedDialog.animator.isRunning());
        return lesson.completedDialog;
    }

    /** Lesson 1 of the default pack played on the beat (120 bpm, pads 1 2 3 1 on page A). */
    public static AnimatedDialog playLessonOneWell(TutorialFragment lesson) {
        // Taps at 0, 500, 1000 and 1500 ms, one per beat.
        return play(lesson, new int[]{0, 1, 2, 0}, new long[]{0, 500, 500, 500});
    }
}
