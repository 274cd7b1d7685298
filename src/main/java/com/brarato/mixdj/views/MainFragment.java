/*
 * Hosts the two pad pages and the record, loop, pack and tutorial controls of the main screen, and
 * wires them to a PlaybackViewModel and a RecordViewModel. c creates both view models and the
 * RecordDialogController, and every later callback uses them, so c has to run before the others. f
 * adds the two PadFragment pages once and syncs the switcher, while the two a overloads inflate
 * the binding and connect views, listeners and the recording icon. ma and na form a pair: ma
 * starts the looper, the loading state and back-press listening and may show one tutorial step,
 * and na stops each of them. Back presses, opening packs and the tutorial button all cancel
 * recording.
 */
package com.brarato.mixdj.views;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import a.a.b.b.c_2;
import b.i.h.u;
import b.m.a.G;
import b.q.E;
import b.u.a_2;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.Page;

import app.core.common.BackPressHandler;
import app.core.common.WindowInsetsHelper;
import app.databinding2.MainFragmentBinding;
import app.dialog.InfoDialog;
import app.drawable.IdleDrawable;
import app.drawable.RecordingDrawable;
import app.audio.segment.FlurryManager;
import app.audio.segment.InteractionTutorial;
import app.ui.fragments.NavBaseFragment;
import app.ui.fragments.PadFragment;
import app.ui.fragments.RecordDialogController;
import app.viewmodel.PlaybackViewModel;
import app.viewmodel.RecordViewModel;

public class MainFragment extends NavBaseFragment implements BackPressHandler.BackPressListener {

	public E.b_2 viewModelFactory;
	public PlaybackViewModel playbackViewModel;
	public RecordViewModel recordViewModel;
	public FlurryManager analytics;
	public InteractionTutorial interactionTutorial;
	public MainFragmentBinding binding;
	public RecordDialogController recordDialogController;

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		// Both view models come from the same viewModelFactory but with different owners: this
		// fragment for playback, ya() for recording.
		playbackViewModel = c_2.a(this, viewModelFactory).a(PlaybackViewModel.class);
		recordViewModel = c_2.a(ya(), viewModelFactory).a(RecordViewModel.class);
		observeViewModel(playbackViewModel);
		observeViewModel(recordViewModel);
		playbackViewModel.getOpenPacksEvents().a(this, event -> event.consume(value -> navController.a(R.id.id0164, false)));
		interactionTutorial.skipEvent.a(this, event -> event.consume(value -> navigateTo(new a_2(R.id.id0034))));
		// Must come after recordViewModel is assigned, because the controller is built from it.
		recordDialogController = new RecordDialogController(this, recordViewModel);
		recordDialogController.restoreDialogs();
	}

	@Override
	public void f(Bundle savedInstanceState) {
		super.f(savedInstanceState);
		// Both pages are added in one transaction only when y().b finds nothing under PAGE_A_TAG.
		// When it finds something, nothing is added, so repeated calls do not stack copies.
		if (y().b("PAGE_A_TAG") == null) {
			G transaction = y().a();
			transaction.a(R.id.id00c0, PadFragment.newInstance(Page.A), "PAGE_A_TAG", 1);
			transaction.a(R.id.id00c0, PadFragment.newInstance(Page.B), "PAGE_B_TAG", 1);
			transaction.a();
		}
		// Runs on every call, not only when the pages were just added, so the switcher matches the
		// container's current index, without animation.
		updatePage(false);
	}

	@Override
	public void ia() {
		super.ia();
		// binding stays null from here until the view is inflated again, so updatePage, togglePage
		// and the click listeners must not run in that gap.
		binding = null;
		// This is the same reset that onTutorialClicked and onBackPressed perform: the state goes
		// back to START and the showcase is cancelled.
		if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN) {
			interactionTutorial.state = InteractionTutorial.TutorialState.START;
			interactionTutorial.cancelListShowcase();
		}
	}

	@Override
	public void ma() {
		super.ma();
		playbackViewModel.startLooper();
		recordDialogController.onLoadingStart();
		// First ask once whether to skip the tutorial, later show the list showcase once
		if (interactionTutorial.state == InteractionTutorial.TutorialState.START
				&& !interactionTutorial.prefs.getBoolean("skipTutorialAsked", false)) {
			// The state is set first, and skipTutorialAsked is saved only at the end, so the
			// prompt appears at most once across launches. While the state is
			// TUTORIAL_ASK_SKIP_SHOWN, onBackPressed can take the overlay away.
			interactionTutorial.state = InteractionTutorial.TutorialState.TUTORIAL_ASK_SKIP_SHOWN;
			ViewGroup content = (ViewGroup) interactionTutorial.activity.findViewById(android.R.id.content);
			// attachToRoot is false here, and the view is then added to the android.R.id.content
			// group by hand. It is kept in interactionTutorial.overlayView.
			interactionTutorial.overlayView = interactionTutorial.activity.getLayoutInflater().inflate(R.layout.layout0051, content, false);
			content.addView(interactionTutorial.overlayView);
			View firstButton = interactionTutorial.overlayView.findViewById(R.id.id0126);
			View secondButton = interactionTutorial.overlayView.findViewById(R.id.id0128);
			firstButton.setOnClickListener(v -> interactionTutorial.onSkipClicked(v));
			secondButton.setOnClickListener(v -> interactionTutorial.onContinueClicked(v));
			interactionTutorial.prefs.edit().putBoolean("skipTutorialAsked", true).apply();
		} else if (interactionTutorial.state == InteractionTutorial.TutorialState.START
				&& !interactionTutorial.prefs.getBoolean("tutorialListShowcaseShown", false)) {
			interactionTutorial.state = InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN;
			interactionTutorial.showListShowcase(true);
			interactionTutorial.markListShowcaseShown();
		}
		((BackPressHandler) ya()).addBackPressListener(this);
        ((MainActivity) ya()).requestImmersiveMode();
	}

	@Override
	public void na() {
		super.na();
		// Undoes, in the same order, what ma started.
		playbackViewModel.stopLooper();
		recordDialogController.onLoadingEnd();
		((BackPressHandler) ya()).removeBackPressListener(this);
        ((MainActivity) ya()).releaseImmersiveMode();
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding created here is read by a(view, ...), togglePage and updatePage, and ia sets
		// it back to null.
		binding = MainFragmentBinding.inflate(inflater, container, false);
		return binding.m;
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		WindowInsetsHelper.applyBottomInsets(view);
		u.D(view);
		// Gives the layout binding this fragment and both view models, so layout expressions can
		// reach them. binding.a(n()) passes the same n() that PacksFragment returns as its
		// lifecycle owner.
		binding.setFragment(this);
		binding.setMainViewModel(playbackViewModel);
		binding.setRecordViewModel(recordViewModel);
		binding.a(n());
		// On true the icon becomes RecordingDrawable. On false it becomes IdleDrawable only if
		// RecordingDrawable was showing, which reverses a real transition. Otherwise, as on a first
		// false value, it shows the static draw00be.
		recordViewModel.isRecording().a(n(), recording -> {
			if (recording) {
				binding.cueImage.setImageDrawable(new RecordingDrawable(Aa()));
			} else if (binding.cueImage.getDrawable() instanceof RecordingDrawable) {
				binding.cueImage.setImageDrawable(new IdleDrawable(Aa()));
			} else {
				binding.cueImage.setImageResource(R.drawable.draw00be);
			}
			// Only an animatable drawable is started. The static draw00be image is left alone.
			if (binding.cueImage.getDrawable() instanceof Animatable) {
				((Animatable) binding.cueImage.getDrawable()).start();
			}
		});
		binding.switcher.setOnClickListener((v) -> togglePage());
		// Index 0 selects Page.A and any other index selects Page.B, matching the order in which f
		// added the pages.
		binding.checkBox.setOnClickListener(v -> {
			playbackViewModel.selectPage(binding.padsContainer.getCurrentIndex() == 0 ? Page.A : Page.B);
		});
		binding.leftImage.setOnClickListener(v -> {
			InfoDialog dialog = new InfoDialog();
			dialog.a(y(), "autoLoopTag");
		});
	}

	/**
	 * From index 0 it moves forward and from any other index it moves back, so with the two pages
	 * added in f each click flips between A and B. The switcher is then redrawn with animation.
	 */
	public void togglePage() {
		if (binding.padsContainer.getCurrentIndex() == 0) {
			binding.padsContainer.showNextPads();
		} else {
			binding.padsContainer.showPreviousPads();
		}
		updatePage(true);
	}

	public final void updatePage(boolean animation) {
		int index = binding.padsContainer.getCurrentIndex();
		binding.switcher.setPage(index, animation);
	}

	public void onLoopClicked() {
		playbackViewModel.openLooper();
		analytics.logEvent("Compose", "Loop");
	}

	/**
	 * Opening packs also cancels any recording in progress, as onTutorialClicked does.
	 */
	public void onCurrentPackClicked() {
		playbackViewModel.openPacks();
		recordViewModel.cancelRecording();
		analytics.logEvent("Compose", "CurrentPack");
	}

	public void onRecordClicked() {
		recordViewModel.toggleRecording();
		analytics.logEvent("Compose", "Record");
	}

	public void onTutorialClicked() {
		playbackViewModel.openTutorial();
		recordViewModel.cancelRecording();
		// A visible list showcase is closed and the tutorial returns to START before the tutorial
		// screen opens.
		if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN) {
			interactionTutorial.state = InteractionTutorial.TutorialState.START;
			interactionTutorial.cancelListShowcase();
		}
		analytics.logEvent("Compose", "Tutorial");
	}

	/**
	 * Always returns false. Its only effects are to cancel recording and unwind tutorial state.
	 */
	@Override
	public boolean onBackPressed() {
		// Recording is cancelled on every back press. The first check below sets START, so at most
		// one of the two checks acts per press.
		recordViewModel.cancelRecording();
		if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_ASK_SKIP_SHOWN) {
			interactionTutorial.state = InteractionTutorial.TutorialState.START;
			interactionTutorial.removeOverlay();
		}
		if (interactionTutorial.state == InteractionTutorial.TutorialState.TUTORIAL_LIST_SHOWCASE_SHOWN) {
			interactionTutorial.state = InteractionTutorial.TutorialState.START;
			interactionTutorial.cancelListShowcase();
		}
		return false;
	}
}
