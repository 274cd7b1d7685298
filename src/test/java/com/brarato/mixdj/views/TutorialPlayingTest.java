/*
 * Plays lesson 1 of the default pack on the real lesson screen: its demo, taps on the beat, then
 * taps off the beat. It reads the pad states, the late or early labels, and the result dialog's
 * stars and score. Gaps are app time moved by idleFor, 500 ms to a beat at 120 bpm.
 */
package com.brarato.mixdj.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarato.mixdj.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding2.TutorialCompletedDialogBindingImpl;
import app.dialog.AnimatedDialog;

/** Playing a lesson. */
@RunWith(RobolectricTestRunner.class)
public class TutorialPlayingTest {
    @BeforeClass
    public static void serve() throws Exception {
        TestHost.serve();
    }

    @Test
    public void previewThenPlayOnTheBeatGivesFiveStarsAndTheNextLesson() {
        Activity activity = TestHost.start().get();
        TutorialSteps.openList(activity);
        TutorialFragment lesson = TutorialSteps.openLesson(activity, 0);
        lesson.binding.leftButton.performClick();
        StringBuilder lit = new StringBuilder();
        // Samples fall at 100, 600, 1100 and 1600 ms, each 100 ms into one demo beat.
        for (long wait : new long[]{100, 500, 500, 500}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
            for (int pad = 0; pad < 12; pad++) {
                lit.append(lesson.padBindings[pad].button.playing ? pad : "");
            }
        }
        // The demo lights pads 1 2 3 1 on the beats of 120 bpm; then pad 1 waits to be played.
        assertEquals("0120", lit.toString());
        // After the demo, pad index 0 stays current until tapped, and the tap moves current to
        // index 1.
        TutorialSteps.idle(1000);
        assertTrue(lesson.padBindings[0].button.current);
        assertFalse(lesson.padBindings[1].button.current);
        TutorialSteps.tap(lesson, 0, 0, 0);
        assertTrue(lesson.padBindings[1].button.current);

        AnimatedDialog result = TutorialSteps.play(lesson, new int[]{1, 2, 0}, new long[]{500, 500, 500});
        assertEquals("5 stars, str0080 100", shown(result));
        // The action button opens the next lesson, whose index is read once the screen is no
        // longer this one.
        result.binding.action.performClick();
        TutorialSteps.until(() -> TutorialSteps.screen(activity) != lesson);
        assertEquals(2, ((TutorialFragment) TutorialSteps.screen(activity)).index);
    }

    @Test
    public void lateEarlyAndStrayPressesAreJudged() {
        Activity activity = TestHost.start().get();
        TutorialSteps.openList(activity);
        TutorialFragment lesson = TutorialSteps.openLesson(activity, 0);
        // Taps at 0, 200 (pad 1 again, nothing due), 700, 850 and 1500 ms; a label check takes 50.
        TutorialSteps.tap(lesson, 0, 0, 0);
        TutorialSteps.tap(lesson, 0, 200, 0);
        // Index 1 goes down at 700 ms, 200 ms after its 500 ms beat, so the late label shows.
        TutorialSteps.tap(lesson, 1, 500, 0);
        assertEquals("str0043", feedback(lesson, 1));
        // Index 2 at 850 ms (after the 50 ms label check) is 150 ms ahead of its 1000 ms beat.
        TutorialSteps.tap(lesson, 2, 100, 0);
        assertEquals("str0032", feedback(lesson, 2));
        // Pad 2 200 ms late, pad 3 150 ms early, pad 1 once too often: (0 + .63² + .865²) / 3.
        assertEquals("1 stars, str0080 38", shown(TutorialSteps.play(lesson, new int[]{0}, new long[]{600})));
    }

    /** The late (str0043) or early (str0032) label shown over a pad, or "" when hidden. */
    private static String feedback(TutorialFragment lesson, int pad) {
        // This wait moves app time by 50 ms, which counts toward the next tap's timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextView label = lesson.feedbackBindings[pad].label;
        return label.getVisibility() == View.VISIBLE ? label.getText().toString() : "";
    }

    /** The stars and the score the result dialog shows. */
    static String shown(AnimatedDialog result) {
        TutorialCompletedDialogBindingImpl dialog = (TutorialCompletedDialogBindingImpl) result.binding;
        int stars = TutorialSteps.image((ImageView) ((ViewGroup) dialog.grade.getRoot()).getChildAt(0));
        int grade = 0;
        // Maps the star image back to its index in frameDrawables; an image that is not among the
        // first six gives 6.
        while (grade < 6 && AnimatedDialog.frameDrawables[grade] != stars) {
            grade++;
        }
        ViewGroup score = (ViewGroup) dialog.gradeBinding.getRoot();
        // The score text is read only when its view is visible; otherwise the part after the comma
        // is empty.
        return grade + " stars, " + (score.getVisibility() == View.VISIBLE ? ((TextView) score.getChildAt(0)).getText() : "");
    }
}
