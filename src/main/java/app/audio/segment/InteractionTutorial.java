/*
 * Runs the first-use tutorial as a small state machine. state records which prompt or showcase is
 * current; each handler acts only when state matches and then usually returns it to START.
 * ListShowcaseTask and PreviewShowcaseTask build showcases on the main-thread handler and attach
 * them to the activity's content view. The tasks store the showcases in fields, so the cancel
 * methods can hide them and drop any pending posts. Persistent progress lives in private
 * SharedPreferences. skipEvent and visible are observable values that other code watches;
 * getVisible exposes visible as LiveData.
 */
package app.audio.segment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;

import d.f.a.a.a.b_2;
import d.f.a.a.a.c_2;
import d.f.a.a.v;
import d.f.a.a.x;

import app.core.common.EdgeTextBubble;
import app.core.common.OneShotValue;
import app.core.common.PreviewShowcaseDrawer;
import app.core.common.ViewAnchorPoint;

/**
 * Drives the onboarding tutorial showcases and their state.
 */
public class InteractionTutorial {

    /**
     * Bound to the main looper, so delayed tasks touch views on the UI thread.
     */
    public final Handler handler;
    public final Activity activity;
    public v listShowcase;
    public v tapShowcase;
    public v previewShowcase;
    public View overlayView;
    public final SharedPreferences prefs;

    /**
     * Receives a new OneShotValue(true) each time the skip prompt is answered with skip.
     */
    public u<OneShotValue<Boolean>> skipEvent = new u<>();

    /**
     * Starts false; within this class it is only ever set back to false, by cancelPreviewShowcase.
     */
    public u<Boolean> visible = new u<>(false);

    public InteractionTutorial.TutorialState state = InteractionTutorial.TutorialState.START;

    public InteractionTutorial(Activity context) {
        this.activity = context;
        prefs = context.getApplicationContext().getSharedPreferences("InteractionTutorial", Context.MODE_PRIVATE);
        // Each task is created once and reused, because handler.removeCallbacks can only cancel a
        // post made with the same Runnable instance.
        listShowcaseTask = new ListShowcaseTask(this);
        previewShowcaseTask = new PreviewShowcaseTask();
        handler = new Handler(Looper.getMainLooper());
    }

    public final ListShowcaseTask listShowcaseTask;

    /**
     * Only when the skip prompt is current does this reset state and emit the skip event, but the
     * overlay is removed in every case.
     */
    public void onSkipClicked(View view) {
        if (this.state == InteractionTutorial.TutorialState.TUTORIAL_ASK_SKIP_SHOWN) {
            this.state = InteractionTutorial.TutorialState.START;
            skipEvent.a(new OneShotValue(true));
        }
        removeOverlay();
    }

    public void onContinueClicked(View view) {
        if (this.state == InteractionTutorial.TutorialState.TUTORIAL_ASK_SKIP_SHOWN) {
            // state is set before the showcase runs because, if the anchor view is missing, the
            // task resets state only from TUTORIAL_LIST_SHOWCASE_SHOWN back to START.
            this.state = InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN;
            showListShowcase(false);
            markListShowcaseShown();
        }
        removeOverlay();
    }

    /**
     * Removing the callback as well stops a delayed showcase from appearing later. state is left
     * unchanged.
     */
    public final void cancelListShowcase() {
        if (this.listShowcase != null) {
            this.listShowcase.b();
            this.listShowcase = null;
        }
        handler.removeCallbacks(listShowcaseTask);
    }

    public final void cancelPreviewShowcase() {
        if (this.previewShowcase != null) {
            this.previewShowcase.b();
            this.previewShowcase = null;
        }
        handler.removeCallbacks(previewShowcaseTask);
        this.visible.a(false);
    }

    /**
     * The ifs run in sequence, but once one sets START the later ones no longer match, so at most
     * one cleanup runs. WAITING_PREVIEWING has no view to hide.
     */
    public final void resetPendingTutorial() {
        if (this.state == InteractionTutorial.TutorialState.TUTORIAL_PREVIEW_SHOWN) {
            cancelPreviewShowcase();
            this.state = TutorialState.START;
        }
        if (this.state == InteractionTutorial.TutorialState.WAITING_PREVIEWING) {
            this.state = TutorialState.START;
        }
        if (this.state == InteractionTutorial.TutorialState.TUTORIAL_TAP_SHOWN) {
            if (this.tapShowcase != null) {
                this.tapShowcase.b();
                this.tapShowcase = null;
            }
            this.state = TutorialState.START;
        }
    }

    public final boolean isPlayTutorialShown() {
        return prefs.getBoolean("playTutorialShown", false);
    }

    public final void markListShowcaseShown() {
        prefs.edit().putBoolean("tutorialListShowcaseShown", true).apply();
    }

    /**
     * Drops the tapShowcase reference without hiding it.
     */
    public final void clearTapState() {
        state = TutorialState.START;
        tapShowcase = null;
    }

    public final void showListShowcase(boolean isDelayed) {
        if (isDelayed) {
            // The delay from the integer resource is used as milliseconds by postDelayed.
            int delay = activity.getResources().getInteger(R.integer.integer0008);
            handler.postDelayed(listShowcaseTask, delay);
        } else {
            listShowcaseTask.run();
        }
    }

    public final void removeOverlay() {
        if (overlayView != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            // Clearing the field makes a second call do nothing.
            overlayView = null;
        }
    }

    public LiveData<Boolean> getVisible() {
        return visible;
    }

    public enum TutorialState {
        START,
        WAIT_MAIN_FRAGMENT_START,
        TUTORIAL_LIST_SHOWCASE_SHOWN,
        TUTORIAL_ASK_SKIP_SHOWN,
        TUTORIAL_PREVIEW_SHOWN,
        WAITING_PREVIEWING,
        TUTORIAL_TAP_SHOWN
    }

    /** Detaches the showcase view from its parent once it is hidden. */
    static class ShowcaseRemover extends x {
        @Override
        public void c(v showcase) {
            if (showcase.getParent() != null) {
                ((ViewGroup) showcase.getParent()).removeView(showcase);
            }
        }
    }

    /**
     * Resets only while the list showcase is the current step, so a late dismissal does not undo a
     * later state.
     */
    public static void onListShowcaseDismissed(InteractionTutorial controller) {
        if (controller.state == TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN) {
            controller.state = TutorialState.START;
            controller.listShowcase = null;
        }
    }

    class ListShowcaseTask implements Runnable {
        final InteractionTutorial tutorial;

        ListShowcaseTask(InteractionTutorial controller) {
            this.tutorial = controller;
        }

        @Override
        public void run() {
            View anchor = tutorial.activity.findViewById(R.id.id00c3);
            // If the anchor view is not in the current layout, the step is abandoned and state
            // falls back to START.
            if (anchor == null) {
                onListShowcaseDismissed(this.tutorial);
                return;
            }
            int offset = tutorial.activity.getResources().getDimensionPixelOffset(R.dimen.dimen0094);
            int x = -tutorial.activity.getResources().getDimensionPixelOffset(R.dimen.dimen0091);
            int y = tutorial.activity.getResources().getDimensionPixelOffset(R.dimen.dimen0091);

            EdgeTextBubble tipView = new EdgeTextBubble(tutorial.activity);

            v showcase = new v(tutorial.activity, false);
            showcase.setTarget(b_2.a);
            ViewGroup root = tutorial.activity.findViewById(android.R.id.content);
            // Read before the showcase is added, so it is the position after every existing child
            // of the content view.
            int index = root.getChildCount();
            showcase.setTarget(new ViewAnchorPoint(R.id.id00c3, tutorial.activity, 0, offset));
            v.a(showcase, tipView);
            v.a(showcase, false, x, y);
            // The listener detaches the view and resets state when the showcase is dismissed.
            showcase.setOnShowcaseEventListener(new TutorialDismissListener(this));
            showcase.setBlocksTouches(true);
            showcase.setHideOnTouchOutside(true);
            v.a(showcase, root, index);
            showcase.c();
            // Stored so cancelListShowcase can hide it later.
            tutorial.listShowcase = showcase;
        }
    }

    public final PreviewShowcaseTask previewShowcaseTask;

    public class PreviewShowcaseTask implements Runnable {
        final InteractionTutorial tutorial = InteractionTutorial.this;

        @Override
        public void run() {
            PreviewShowcaseDrawer tipView = new PreviewShowcaseDrawer(activity);
            int x = -activity.getResources().getDimensionPixelOffset(R.dimen.dimen0091);
            // Unlike the list showcase, the y offset here comes from dimen0094 rather than
            // dimen0091.
            int y = activity.getResources().getDimensionPixelOffset(R.dimen.dimen0094);
            v showcase = new v(activity, false);
            showcase.setTarget(b_2.a);
            ViewGroup root = activity.findViewById(android.R.id.content);
            int index = root.getChildCount();
            showcase.setTarget(new c_2(R.id.id010b, activity));
            v.a(showcase, tipView);
            v.a(showcase, false, x, y);
            showcase.setOnShowcaseEventListener(new TutorialPreviewListener(this));
            showcase.setBlocksTouches(true);
            showcase.setHideOnTouchOutside(true);
            v.a(showcase, root, index);
            showcase.c();
            // Kept so cancelPreviewShowcase can release it.
            previewShowcase = showcase;
        }
    }
}
