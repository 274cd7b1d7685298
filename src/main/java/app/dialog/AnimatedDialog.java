/*
 * Shows a tutorial-completed dialog that plays an animator resource on its window the first time
 * it is shown, and sends its two buttons and cancellation to an AnimatedListener taken from v_2.
 * The AnimatorSet is shared state: ma creates and starts it, the click handlers check it to ignore
 * taps while it runs, and ia cancels and drops it along with the binding. A HintState placed in
 * state before the view is set up is bound to the layout.
 */
package app.dialog;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.a.d_2;
import b.m.a.h_2;

import com.brarato.mixdj.R;

import app.databinding2.TutorialCompletedDialogBinding;
import app.viewmodel.TutorialViewModel;

public class AnimatedDialog extends d_2 {
    public interface AnimatedListener {
        void onSecondary();

        void onPrimary();

        void onCancel();
    }

    public static final int[] frameDrawables = new int[]{
            R.drawable.draw0130, R.drawable.draw012e, R.drawable.draw012c, R.drawable.draw012a,
            R.drawable.draw0128, R.drawable.draw0131};

    public AnimatedListener listener;
    public TutorialViewModel.HintState state;
    public TutorialCompletedDialogBinding binding;

    /**
     * Non-null from the first show in ma until ia. While it is running, both buttons ignore
     * clicks.
     */
    public AnimatorSet animator;
    public AnimatedDialog() {
        j(true);
        a(0, R.style.style0008);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Throws instead of leaving listener null, so every later listener call in this class can
        // assume it is set.
        h_2 parent = v_2;
        if (parent instanceof AnimatedListener) {
            listener = (AnimatedListener) parent;
        }
        else {
            throw new RuntimeException("parent fragment needs to implement Listener");
        }
    }

    @Override
    public void ia() {
        super.ia();
        binding = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void ma() {
        // Read before show() so that a repeat call on a dialog that is already visible returns
        // early and does not restart the entrance animation.
        final boolean showing = da.isShowing();
        F = true;
        Dialog dialog = da;
        if (dialog != null) {
            ea = false;
            dialog.show();
        }
        if (showing) {
            return;
        }
        View decorView = da.getWindow().getDecorView();
        // Cancels any leftover set before replacing it, so two animations never drive the decor
        // view at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = (AnimatorSet) AnimatorInflater.loadAnimator(Aa(), R.animator.anim000c);
        animator.setTarget(decorView);
        animator.start();
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        Dialog dialog = super.n(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TutorialCompletedDialogBinding.inflate(inflater, container, false);
        return binding.m;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        binding.action.setOnClickListener((v) -> {
            // Taps during the entrance animation are dropped. Once the animation ends, or after ia
            // clears it, clicks pass through.
            if (animator == null || !animator.isRunning()) {
                listener.onPrimary();
            }
        });
        binding.score.setOnClickListener((v) -> {
            if (animator == null || !animator.isRunning()) {
                listener.onSecondary();
            }
        });
        // state is optional. Without it, setViewState is never called.
        if (state != null) {
            binding.setViewState(state);
        }
    }

}
