/*
 * Drives one tutorial level on a screen of twelve pads. It reads the required "index" argument,
 * asks the view model to load that level, and then mirrors the view model's streams onto pad
 * buttons, floating feedback labels, a fading pause hint, and the completion and hint dialogs.
 * Coaching overlays go through the shared InteractionTutorial, whose state field is moved forward
 * by view setup, preview clicks and two view-model events. The method c must run before the view
 * is built because the view setup observes viewModel, and ia cancels timers and animators before
 * dropping the view references.
 */
package com.brarato.mixdj.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;


import b.i.h.u;
import b.q.E;
import b.u.n;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Pad;

import d.f.a.a.v;

import app.databinding2.TutorialFragmentBinding;
import app.databinding2.TextItemBinding;
import app.databinding2.PadButtonLayoutBinding;
import app.dialog.AnimatedDialog;
import app.dialog.MessageDialog;
import app.audio.segment.InteractionTutorial;
import app.audio.segment.TutorialTapListener;
import app.core.common.BackPressHandler;
import app.core.common.Logger;
import app.core.common.RoundTextBubble;
import app.core.common.WindowInsetsHelper;
import app.viewmodel.TutorialViewModel;
import app.ui.fragments.NavBaseFragment;
import app.ui.fragments.ActionTutorialFragmentSelf;
import app.ui.fragments.TutorialAnimatorListener;
import app.ui.fragments.TutorialFragmentArgs;
import app.ui.fragments.TutorialPadListener;

import java.util.HashMap;

/**
 * Tutorial screen with 12 pads. InteractionTutorial.state moves START → TUTORIAL_PREVIEW_SHOWN →
 * WAITING_PREVIEWING → TUTORIAL_TAP_SHOWN → START, and each step happens only from the state
 * before it.
 */
public class TutorialFragment extends NavBaseFragment
        implements AnimatedDialog.AnimatedListener, BackPressHandler.BackPressListener {

    public E.b_2 viewModelFactory;
    public InteractionTutorial interactionTutorial;
    public TutorialViewModel viewModel;

    public TutorialFragmentBinding binding;

    /**
     * Index i here is the same pad as index i in feedbackBindings, feedbackAnimators and the
     * per-pad arrays the view model emits.
     */
    public PadButtonLayoutBinding[] padBindings;

    /**
     * One floating label per pad, stacked in binding.container and moved over its pad by a layout
     * listener.
     */
    public TextItemBinding[] feedbackBindings;

    /**
     * Level number taken from the arguments; it is passed to loadTutorial and to
     * binding.setPosition.
     */
    public int index;

    /**
     * Replaced on every new colors array; the previous sequencer's queued callbacks are removed
     * first so two sequences never interleave.
     */
    public TutorialFragment.PadColorSequencer padColorSequencer;

    /**
     * Created lazily per pad on its first feedback and then reused by cancelling and restarting.
     */
    public Animator[] feedbackAnimators;
    public MessageDialog hintDialog;

    /**
     * Fade-in, hold, fade-out sequence on the title; a started instance makes new show requests
     * no-ops.
     */
    public Animator pauseHintAnimator;

    public Drawable pauseIconDrawable;
    public AnimationDrawable pauseAnimationDrawable;

    public AnimatedDialog completedDialog;

    /**
     * Swaps the right button to the animated drawable and reveals the title; stopPauseHint undoes
     * both and stops the animation.
     */
    public static void startPauseHint(TutorialFragment fragment) {
        fragment.binding.rightButton.setImageDrawable(fragment.pauseAnimationDrawable);
        fragment.pauseAnimationDrawable.start();
        fragment.binding.title.setVisibility(View.VISIBLE);
    }

    public static void stopPauseHint(TutorialFragment fragment) {
        fragment.binding.rightButton.setImageDrawable(fragment.pauseIconDrawable);
        fragment.binding.title.setVisibility(View.GONE);
        fragment.pauseAnimationDrawable.stop();
    }

    @Override
    public boolean onBackPressed() {
        // Clears any pending tutorial overlay and then returns false.
        interactionTutorial.resetPendingTutorial();
        return false;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        pauseIconDrawable = b.b.b.a.a_2.c(Aa(), R.drawable.draw0127);
        // The cast needs the second resource to be an AnimationDrawable; any other drawable type
        // throws ClassCastException.
        pauseAnimationDrawable = (AnimationDrawable) b.b.b.a.a_2.c(Aa(), R.drawable.draw0097);

        viewModel = a.a.b.b.c_2.a(this, viewModelFactory).a(TutorialViewModel.class);

        Bundle arguments = za();
        HashMap<String, Object> argumentMap = new HashMap<>();
        arguments.setClassLoader(TutorialFragmentArgs.class.getClassLoader());
        // The "index" argument has no default, so a missing key stops setup with
        // IllegalArgumentException before any level is loaded.
        if (!arguments.containsKey("index")) {
            throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
        }
        argumentMap.put("index", arguments.getInt("index"));
        index = (Integer) argumentMap.get("index");

        viewModel.loadTutorial(index);

        // The observer below creates a new dialog only when this lookup leaves the field null.
        completedDialog = (AnimatedDialog) y().b("completed");
        super.observeViewModel(viewModel);

        viewModel.getHintState().a(this, result -> {
            // A null result releases the current completion dialog and clears the field; a
            // non-null result creates the dialog if needed and stores the state.
            if (result == null) {
                if (completedDialog != null) {
                    completedDialog.a(false, false);
                    completedDialog = null;
                }
            } else {
                if (completedDialog == null) {
                    completedDialog = new AnimatedDialog();
                    completedDialog.a(y(), "completed");
                }
                completedDialog.state = result;
                // The dialog's binding may not exist yet; the state stored above is still kept on
                // the dialog in that case.
                if (completedDialog.binding != null) {
                    completedDialog.binding.setViewState(completedDialog.state);
                }
            }
        });

        viewModel.getDismissEvent().a(this, event -> event.consume(tapped -> {
            // Acts only while the tap showcase is up: it returns the flow to START and removes and
            // forgets the overlay.
            if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_TAP_SHOWN) {
                interactionTutorial.state = InteractionTutorial.TutorialState.START;
                v showcaseView = interactionTutorial.tapShowcase;
                if (showcaseView != null) {
                    showcaseView.b();
                    interactionTutorial.tapShowcase = null;
                }
            }
        }));

        viewModel.getSelectLevelEvent().a(this, event -> event.consume((Integer selectedIndex) -> {
            if (interactionTutorial.state == InteractionTutorial.TutorialState.WAITING_PREVIEWING) {
                interactionTutorial.state = InteractionTutorial.TutorialState.TUTORIAL_TAP_SHOWN;
                // The state moves to TUTORIAL_TAP_SHOWN even when -1 arrives, in which case no
                // overlay is built and the tap state is cleared.
                if (selectedIndex == -1) {
                    interactionTutorial.clearTapState();
                } else {
                    // Point the showcase at the pad that has to be tapped.
                    View target = ((ViewGroup) interactionTutorial.activity.findViewById(R.id.id0110))
                            .getChildAt(selectedIndex);
                    // The bubble radius is half the pad width, and the label is pulled up by that
                    // radius plus a dimension. For example, a 120 px wide pad gives radius 60 and
                    // offsetY = -60 minus dimen0093.
                    float halfWidth = target.getWidth() / 2.0F;
                    RoundTextBubble drawer = new RoundTextBubble(interactionTutorial.activity, Math.round(halfWidth));
                    int offsetX = -interactionTutorial.activity.getResources().getDimensionPixelOffset(R.dimen.dimen0091);
                    int offsetY = -Math.round(halfWidth)
                            - interactionTutorial.activity.getResources().getDimensionPixelOffset(R.dimen.dimen0093);
                    Activity activity = interactionTutorial.activity;
                    v showcaseView = new v(activity, false);
                    showcaseView.setTarget(d.f.a.a.a.b_2.a);
                    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                    int childCount = content.getChildCount();
                    showcaseView.setTarget(new d.f.a.a.a.c_2(target));
                    v.a(showcaseView, drawer);
                    v.a(showcaseView, true, offsetX, offsetY);
                    showcaseView.setOnShowcaseEventListener(new TutorialTapListener(interactionTutorial));
                    showcaseView.setBlocksTouches(true);
                    showcaseView.setHideOnTouchOutside(true);
                    v.a(showcaseView, content, childCount);
                    // The showcase uses the platform's medium animation time.
                    showcaseView.a(interactionTutorial.activity.getResources().getInteger(android.R.integer.config_mediumAnimTime), 0L);
                    showcaseView.c();
                    interactionTutorial.tapShowcase = showcaseView;
                }
            }
        }));

        // A next-level event navigates to this same fragment type with the new index.
        viewModel.getNextLevelEvent().a(this, event -> event.consume(integer -> navigateTo(new ActionTutorialFragmentSelf(integer, null))));

        viewModel.getNavigateEvent().a(this, event -> event.consume(hintType -> {
            // Any open hint dialog is released first, so at most one hint shows; types 2, 3 and 4
            // each open a message dialog under the "hint" tag, and other values leave none.
            if (hintDialog != null) {
                hintDialog.a(false, false);
                hintDialog = null;
            }
            switch (hintType) {
                case 2:
                    hintDialog = MessageDialog.newInstance(R.string.str003b, R.string.str0081);
                    hintDialog.a(y(), "hint");
                    break;
                case 3:
                    hintDialog = MessageDialog.newInstance(R.string.str0089, R.string.str0082);
                    hintDialog.a(y(), "hint");
                    break;
                case 4:
                    hintDialog = MessageDialog.newInstance(R.string.str0034, R.string.str0083);
                    hintDialog.a(y(), "hint");
                    break;
            }
        }));

        // hintDialog is set after the observers are registered, from the lookup under the "hint"
        // tag.
        hintDialog = (MessageDialog) y().b("hint");
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TutorialFragmentBinding.inflate(inflater, container, false);

        // The root view of the inflated binding is returned.
        return binding.m;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // Runs the preview coaching at most once per install. The flag is saved right away, the
        // preview showcase is posted after a delay read from an integer resource, the overlay is
        // marked visible, and the state moves on.
        if (interactionTutorial.state == InteractionTutorial.TutorialState.START && !interactionTutorial.isPlayTutorialShown()) {
            interactionTutorial.prefs.edit().putBoolean("playTutorialShown", true).apply();
            int delay = interactionTutorial.activity.getResources().getInteger(R.integer.integer0008);
            interactionTutorial.handler.postDelayed(interactionTutorial.previewShowcaseTask, delay);
            interactionTutorial.visible.a(Boolean.valueOf(true));
            interactionTutorial.state = InteractionTutorial.TutorialState.TUTORIAL_PREVIEW_SHOWN;
        }

        // The twelve labels must match the twelve pads, because both arrays are indexed by pad
        // position.
        feedbackBindings = new TextItemBinding[12];
        FrameLayout container = binding.container;
        for (int i = 0; i < feedbackBindings.length; i++) {
            feedbackBindings[i] = TextItemBinding.inflate(
                    G(),
                    container,
                    false
            );
            container.addView(feedbackBindings[i].m);
        }

        feedbackAnimators = new Animator[12];
        padBindings = new PadButtonLayoutBinding[12];
        ViewGroup viewGroup = binding.pads;
        for (int i = 0; i < padBindings.length; i++) {
            // A final copy of i is needed so the lambda can capture it.
            final int index = i;
            padBindings[i] = PadButtonLayoutBinding.inflate(G(), viewGroup, false);
            // Keep each feedback label aligned with its pad.
            padBindings[i].button.addOnLayoutChangeListener(
                    (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        FrameLayout.LayoutParams layoutParams =
                                (FrameLayout.LayoutParams) feedbackBindings[index].label.getLayoutParams();
                        // The pad's bounds are copied into the label's margins and size. For
                        // example, a pad at left 0, top 200, right 180, bottom 380 gives margins
                        // 0/200 and a 180×180 label.
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        layoutParams.width = right - left;
                        layoutParams.height = bottom - top;
                        feedbackBindings[index].label.setLayoutParams(layoutParams);
                    }
            );
            // Each pad listener is given its pad position i.
            padBindings[i].button.setListener(new TutorialPadListener(this, i));
            viewGroup.addView(padBindings[i].m);
        }

        binding.a(n());

        binding.setViewModel(viewModel);

        binding.setPosition(index);

        binding.setFragment(this);

        viewModel.getPadColors().a(n(), colors -> {
            // A colors array of any length other than the pad count stops with a RuntimeException
            // instead of coloring only some pads.
            if (colors.length != padBindings.length) {
                throw new RuntimeException("colors' length mismatch");
            }
            if (padColorSequencer != null) {
                padColorSequencer.handler.removeCallbacksAndMessages(null);
            }
            padColorSequencer = new TutorialFragment.PadColorSequencer(colors, padBindings);
        });

        viewModel.getPadHighlights().a(n(), currents -> {
            if (currents.length != padBindings.length) {
                throw new RuntimeException("currents' length mismatch");
            }
            for (int i = 0; i < padBindings.length; i++) {
                padBindings[i].button.setIsCurrent(currents[i]);
            }
        });

        // The event carries a pad position, and that pad flashes.
        viewModel.getPressEvent().a(n(), event -> event.consume((Integer index) ->
                padBindings[index].button.flash()));

        viewModel.getPendingPads().a(n(), pending -> {
            for (int i = 0; i < pending.length; i++) {
                // The array indices are pad positions; each pad shows a playing marker when its
                // entry is true.
                padBindings[i].button.setIsPlaying(pending[i]);
            }
        });

        viewModel.getIsPlaying().a(n(), playing -> {
            for (PadButtonLayoutBinding pad : padBindings) {
                // All pads are enabled or disabled together by the playing flag.
                pad.button.setEnabled(playing);
            }
        });

        viewModel.getNoteStates().a(n(), states -> {
            for (int i = 0; i < states.length; i++) {
                // A pressed note sets a timing target from its timestamp, and any other note
                // clears it.
                if (states[i].pressed) {
                    padBindings[i].button.setTimingTarget(states[i].timestamp);
                } else {
                    padBindings[i].button.clearTimingTarget();
                }
            }
        });

        viewModel.getStepStates().a(n(), stepStates -> {
            for (int i = 0; i < stepStates.length; i++) {
                // Setting lit marks a step as handled, so a re-emitted array does not replay
                // feedback that was already shown.
                if (!stepStates[i].lit) {
                    stepStates[i].lit = true;
                    // padIndex 0 shows nothing new and only stops that pad's running feedback; -1
                    // selects the label and uses color00aa, and any other value uses color00ac.
                    if (stepStates[i].padIndex == 0) {
                        if (feedbackAnimators[i] != null) {
                            feedbackAnimators[i].cancel();
                        }
                        continue;
                    }
                    feedbackBindings[i].setSelected(stepStates[i].padIndex == -1);
                    int color = b.i.b.a_2.a(
                            Aa(),
                            stepStates[i].padIndex == -1 ?
                                    R.color.color00aa : R.color.color00ac
                    );
                    feedbackBindings[i].label.setTextColor(color);
                    TextView textView = feedbackBindings[i].label;
                    View pad = padBindings[i].button;

                    if (feedbackAnimators[i] != null) {
                        // Cancelling makes VisibilityListener hide the label; start then shows it
                        // again and replays the animation from its start values.
                        feedbackAnimators[i].cancel();
                    } else {
                        // The travel is fixed at creation from the current pad height. For
                        // example, a 200 px pad moves the label from -120 to -160.
                        float tFrom = pad.getHeight() * -0.6f;
                        float tTo = pad.getHeight() * -0.8f;
                        Logger.debug("TutorialFragment", "Create Animator: " + tTo + " " + tFrom);
                        ObjectAnimator translationAnim = ObjectAnimator
                                .ofFloat(
                                        textView,
                                        "translationY",
                                        tFrom,
                                        tTo)
                                .setDuration(500);
                        // Alpha drops from 255 to 0 over 250 ms after a 250 ms delay, so the label
                        // fades during the second half of the 500 ms rise.
                        ValueAnimator alphaAnim = ValueAnimator
                                .ofInt(255, 0)
                                .setDuration(250);
                        alphaAnim.addUpdateListener(new TutorialFragment.AlphaUpdateListener(feedbackBindings[i].label));
                        alphaAnim.setStartDelay(250);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(translationAnim, alphaAnim);
                        feedbackAnimators[i] = animatorSet;
                        feedbackAnimators[i].addListener(new TutorialFragment.VisibilityListener(
                                textView
                        ));
                        feedbackAnimators[i].setInterpolator(new DecelerateInterpolator());
                    }

                    feedbackAnimators[i].start();
                }
            }
        });

        viewModel.getPlayingEvent().a(n(), event -> event.consume(show -> {
            if (show) {
                // A sequence already running is left alone and not restarted.
                if (pauseHintAnimator != null && pauseHintAnimator.isStarted()) {
                    return;
                }
                ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.title, "alpha", 0f, 1f);
                ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.title, "alpha", 1f, 0f);
                fadeIn.setDuration(200);
                // The total run is 200 ms of fade-in, a 2000 ms hold and a 1000 ms fade-out, 3200
                // ms in all.
                fadeOut.setStartDelay(2000);
                fadeOut.setDuration(1000);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(fadeIn, fadeOut);
                animatorSet.addListener(new TutorialAnimatorListener(this));
                if (pauseHintAnimator != null) {
                    pauseHintAnimator.cancel();
                }
                pauseHintAnimator = animatorSet;
                pauseHintAnimator.start();
            } else {
                // A false value cancels the running sequence and clears the field, so the next
                // true starts a fresh one.
                if (pauseHintAnimator != null) {
                    pauseHintAnimator.cancel();
                    pauseHintAnimator = null;
                }
            }
        }));

        // Both sources feed updatePauseControls, so a change in either one recomputes the pause
        // controls.
        viewModel.getHintVisible().a(n(), visible -> updatePauseControls());

        interactionTutorial.getVisible().a(n(), visible -> updatePauseControls());

        binding.toolbar.setNavigationOnClickListener(v -> {
            // Any pending overlay is cleared before navigating away, as on back press.
            interactionTutorial.resetPendingTutorial();
            navController.d();
        });

        WindowInsetsHelper.applyTopInsets(view);
        u.D(view);

        Drawable pauseHintDrawable = binding.hintView.getDrawable();
        // The hint drawable is started only when it supports Animatable.
        if (pauseHintDrawable instanceof Animatable) {
            ((Animatable) pauseHintDrawable).start();
        }
    }

    @Override
    public void ma() {
        super.ma();
        ((MainActivity) ya()).requestImmersiveMode();
        ((BackPressHandler) ya()).addBackPressListener(this);
    }

    @Override
    public void na() {
        super.na();
        // Playback is paused whenever this step runs, in addition to releasing immersive mode and
        // the back listener.
        viewModel.pausePlayer();
        ((MainActivity) ya()).releaseImmersiveMode();
        ((BackPressHandler) ya()).removeBackPressListener(this);
    }

    @Override
    public void onPrimary() {
        // The completion dialog's three buttons map to advance, finish hint and restart.
        viewModel.advanceLevel();
    }

    @Override
    public void onCancel() {
        viewModel.finishHint();
    }

    @Override
    public void onSecondary() {
        viewModel.restartLevel();
    }

    public void onPreviewClicked() {
        // Preview always toggles; the state advances only on the first click after the preview
        // coaching, which also cancels the scheduled preview showcase.
        viewModel.togglePreview();
        if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_PREVIEW_SHOWN) {
            interactionTutorial.state = InteractionTutorial.TutorialState.WAITING_PREVIEWING;
            interactionTutorial.cancelPreviewShowcase();
        }
    }

    public void onPlayClicked() {
        viewModel.startPlayer();
    }

    @Override
    public void ia() {
        super.ia();
        // Pause and feedback animators are cancelled and the sequencer's queued posts are removed
        // so none of them touch pads after the view is gone; cancelling the feedback animators
        // also hides their labels.
        padBindings = null;
        if (pauseHintAnimator != null) {
            pauseHintAnimator.cancel();
            pauseHintAnimator = null;
        }
        binding = null;
        if (padColorSequencer != null) {
            padColorSequencer.handler.removeCallbacksAndMessages(null);
            padColorSequencer = null;
        }
        for (Animator animator : feedbackAnimators) {
            if (animator != null) {
                animator.cancel();
            }
        }
        feedbackBindings = null;
        feedbackAnimators = null;
        interactionTutorial.resetPendingTutorial();
    }

    @Override
    public Animation a(int transit, boolean enter, int nextAnim) {
        // When leaving with nextAnim anim0034 toward destination id01e7, anim0033 is used; toward
        // id01e8, anim001c is used; otherwise null is returned.
        n dest = navController.b();
        boolean destinationMatches = dest != null &&
                dest.c == R.id.id01e7;
        if (!enter && nextAnim == R.anim.anim0034 && destinationMatches) {
            return AnimationUtils.loadAnimation(
                    Aa(),
                    R.anim.anim0033
            );
        }
        destinationMatches = navController.b().c == R.id.id01e8;
        if (!enter && nextAnim == R.anim.anim0034 && destinationMatches) {
            return AnimationUtils.loadAnimation(
                    Aa(),
                    R.anim.anim001c
            );
        }
        return null;
    }

    public final void updatePauseControls() {
        // The controls show only when the hint is visible and no showcase is up; while either
        // value is unset or the view is gone, nothing changes. For example, true and false give
        // visible, and true and true give hidden.
        Boolean pausing = viewModel.getHintVisible().a();
        Boolean showcaseVisible = interactionTutorial.visible.a();
        if (pausing == null || showcaseVisible == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        binding.setVisible(pausing && !showcaseVisible);
    }

    /**
     * Keeps the label's current RGB and replaces only its alpha with the animated value.
     */
    private static class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        public final TextView textView;

        public AlphaUpdateListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int alpha = (Integer) animation.getAnimatedValue();
            int color = textView.getCurrentTextColor();
            textView.setTextColor(
                    Color.argb(
                            alpha,
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                    )
            );
        }
    }

    /**
     * Keeps the label visible only while its animator runs; both end and cancel hide it.
     */
    private class VisibilityListener implements Animator.AnimatorListener {
        public final View view;
        public VisibilityListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            Logger.debug("TutorialFragment", "Height " + view.getHeight());
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    // Applies the pad colors one pad after another, 100 ms apart.
    static class PadColorSequencer {
        public final Pad.Color[] colors;
        public int currentIndex;
        public final Handler handler;
        public final PadButtonLayoutBinding[] pads;

        /**
         * All pads are cleared first, so pads whose entry is null stay uncolored. The first color
         * is also posted rather than applied at once.
         */
        public PadColorSequencer(Pad.Color[] colors, PadButtonLayoutBinding[] pads) {
            this.colors = colors;
            this.pads = pads;
            handler = new Handler(Looper.getMainLooper());
            currentIndex = -1;

            for (PadButtonLayoutBinding pad : this.pads) {
                pad.button.setColor(null);
            }
            for (int i = 0; i < this.colors.length; i++) {
                if (this.colors[i] != null) {
                    currentIndex = i;
                    break;
                }
            }
            if (currentIndex != -1) {
                handler.post(this::showNext);
            }
        }

        /**
         * Applies the current color, then schedules the next non-null entry 100 ms later. For
         * example, [null, red, null, blue] colors pad 1 when posted and pad 3 about 100 ms after.
         */
        public final void showNext() {
            pads[currentIndex].button.setColor(colors[currentIndex]);
            int nextIndex = -1;
            for (int i = currentIndex + 1; i < colors.length; i++) {
                if (colors[i] != null) {
                    nextIndex = i;
                    break;
                }
            }
            currentIndex = nextIndex;
            if (currentIndex != -1) {
                handler.postDelayed(this::showNext, 100);
            }
        }
    }

}
