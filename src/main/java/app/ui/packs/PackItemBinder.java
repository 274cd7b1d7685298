/*
 * Binds one pack row and moves it between a collapsed and an expanded look, driven by the item's
 * playing flag. bind sets the data, snaps the row to the flag's current value without animation,
 * and then subscribes to the flag. Each later change of the flag runs setExpanded with animation.
 * unbind removes that subscription and cancels any running animation; it must run before the
 * binder takes another item. The root view's click goes to the secondary action and the divider's
 * click to the primary action.
 */
package app.ui.packs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.MusicListManager.StatefulItem;
import app.databinding2.PackBinding;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.PackInfo;

public class PackItemBinder {

    public final PackBinding binding;
    /**
     * One instance is kept so that unbind can remove the same callback that bind added.
     */
    public final VisibilityCallback visibilityCallback = new VisibilityCallback();
    /**
     * Added only to collapse animations, so the art and border become GONE after they fade out.
     */
    public final Animator.AnimatorListener hideListener = new HideAnimatorListener();
    /**
     * Read with getDimension, so the value is in pixels.
     */
    public final float slideDistance;
    public final int animDuration;
    /**
     * The playing flag of the bound item, or null when nothing is bound.
     */
    public ObservableBoolean expanded;
    /**
     * The last animation started, kept so a new toggle can finish it and unbind can cancel it.
     */
    public Animator animator;

    interface ItemActions {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public void bind(StatefulItem<PackInfo> item) {
        binding.setPackInfo(item.item);
        binding.setStatusModel(item.state);
        // The current state is applied before subscribing, so the row shows it at once instead of
        // animating into it.
        setExpanded(item.state.playing.get(), false);
        expanded = item.state.playing;
        // bind does not remove a callback from an earlier flag; only unbind does that.
        expanded.addOnPropertyChangedCallback(visibilityCallback);
        binding.executePendingBindings();
    }

    public PackItemBinder(PackBinding binding,
                          ThumbnailUriBuilder thumbnailUriBuilder,
                          ItemActions actions) {
        this.binding = binding;
        binding.setImageSource(thumbnailUriBuilder);
        binding.getRoot().setOnClickListener(new NextClickListener(actions));
        binding.divider.setOnClickListener(new PrevClickListener(actions));

        Context context = binding.getRoot().getContext();
        // getDimension converts the resource to pixels for the current screen density.
        slideDistance = context.getResources().getDimension(R.dimen.dimen0096);
        animDuration = context.getResources().getInteger(R.integer.integer0017);
    }

    public final void setExpanded(boolean expanded, boolean animate) {
        // With a slideDistance of 40 px, expanding moves the tables from 0 to 40 and collapsing
        // moves them from 40 to 0.
        final float from = expanded ? 0 : slideDistance;
        final float to = expanded ? slideDistance : 0;

        if (!animate) {
            // Without animation the end state is set directly, and alpha goes back to 1 in case an
            // earlier fade left it lower.
            binding.infoTable.setTranslationX(to);
            binding.tracksTable.setTranslationX(to);
            binding.artImage.setVisibility(expanded ? View.VISIBLE : View.GONE);
            binding.artImage.setAlpha(1.f);
            binding.border.setVisibility(expanded ? View.VISIBLE : View.GONE);
            binding.border.setAlpha(1.f);
        } else {
            if (animator != null) {
                // end() jumps to the final values and calls the end listeners, so a pending hide
                // finishes before the new animation starts.
                animator.end();
            }
            ObjectAnimator trackTranslate = ObjectAnimator.ofFloat(binding.infoTable, "translationX", from, to);
            ObjectAnimator contentTranslate = ObjectAnimator.ofFloat(binding.tracksTable, "translationX", from, to);
            AnimatorSet set = new AnimatorSet();
            // Both views become visible before the fade, so a fade-in starting from GONE can be
            // seen and a fade-out stays visible until hideListener runs.
            binding.artImage.setVisibility(View.VISIBLE);
            binding.border.setVisibility(View.VISIBLE);
            ObjectAnimator fadeImage;
            ObjectAnimator fadeBorder;
            if (expanded) {
                fadeImage = ObjectAnimator.ofFloat(binding.artImage, "alpha", 0, 1);
                fadeBorder = ObjectAnimator.ofFloat(binding.border, "alpha", 0, 1);
            } else {
                fadeImage = ObjectAnimator.ofFloat(binding.artImage, "alpha", 1, 0);
                fadeBorder = ObjectAnimator.ofFloat(binding.border, "alpha", 1, 0);
            }
            set.setDuration(animDuration);
            set.playTogether(trackTranslate, contentTranslate, fadeImage, fadeBorder);
            // Only collapsing needs the views hidden afterwards; expanding leaves them visible at
            // full alpha.
            if (!expanded) {
                set.addListener(hideListener);
            }
            animator = set;
            animator.start();
        }
    }

    class HideAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Animator calls onAnimationEnd after end() and after cancel() as well, so these views
            // also become GONE when unbind cancels a collapse.
            binding.artImage.setVisibility(View.GONE);
            binding.border.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    class VisibilityCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The sender is the flag registered in bind, and every change it reports is animated.
            setExpanded(((ObservableBoolean) sender).get(), true);
        }
    }

    public void unbind() {
        // A second call finds both fields null and does nothing.
        if (expanded != null) {
            expanded.removeOnPropertyChangedCallback(visibilityCallback);
            expanded = null;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
