/*
 * Ties an animation's run to the tutorial fragment's pause hint: start starts the hint, and both
 * cancel and end stop it. Android follows a cancel with an end callback, so stopPauseHint can run
 * twice.
 */
package app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brarato.mixdj.views.TutorialFragment;

public class TutorialAnimatorListener extends AnimatorListenerAdapter {

    public final TutorialFragment fragment;

    public TutorialAnimatorListener(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onAnimationCancel(Animator animation) {
        TutorialFragment.stopPauseHint(fragment);
    }

    @Override public void onAnimationEnd(Animator animation) {
        TutorialFragment.stopPauseHint(fragment);
    }

    @Override public void onAnimationStart(Animator animation) {
        TutorialFragment.startPauseHint(fragment);
    }
}
