/*
 * Shows the packs and tutorial items for one named pack, forwards taps to
 * TutorialCompletedViewModel and reacts to its live data. The c(Bundle) override reattaches any
 * dialogs still held under the tags "download" and "confirm", builds the view model, loads the
 * pack named by the packName argument, subscribes to the view model's streams and registers an ads
 * listener on the shared AdvertisementManager. The ga() override removes that listener. Each of
 * the two dialogs is kept in one field: it is created when shown, and dismissed and nulled when
 * hidden. Ad callbacks and dialog buttons are passed back to the view model.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;


import b.q.E;
import b.u.n;

import com.brarato.mixdj.R;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;

import app.databinding2.TutorialCompletedBinding;
import app.dialog.ProgressDialog;
import app.audio.segment.ThumbnailUriBuilder;
import app.audio.segment.AdvertisementManager;
import app.core.common.WindowInsetsHelper;
import app.viewmodel.TutorialCompletedViewModel;
import app.ui.fragments.NavBaseFragment;
import app.ui.fragments.TutorialCompletedFragmentArgs;
import app.dialog.ConfirmDialog;

import java.util.HashMap;

import javax.inject.Inject;

public class TutorialCompletedFragment extends NavBaseFragment {

    @Inject
    public E.b_2 viewModelFactory;

    @Inject
    public ThumbnailUriBuilder thumbnailUriBuilder;

    @Inject
    public AdvertisementManager adManager;
    /**
     * Assigned when the layout is inflated and set to null in ia(), so code that runs after ia()
     * must not use it.
     */
    public TutorialCompletedBinding binding;
    public TutorialCompletedViewModel viewModel;
    public AdsListener adsListener;

    /**
     * Set to true after navigating to the start destination. The animation override reads it once
     * and then clears it.
     */
    public boolean shouldAnimateExit = false;

    public ProgressDialog downloadDialog;
    /**
     * Kept for the whole life of the fragment and shared with every download dialog instance, so a
     * recreated dialog shows the same progress values.
     */
    public ProgressDialog.ProgressState downloadProgress = new ProgressDialog.ProgressState();

    public ConfirmDialog confirmDialog;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The final false inflates without attaching to the container; the returned root view is
        // binding.m.
        binding = TutorialCompletedBinding.inflate(inflater, container, false);
        return binding.m;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        WindowInsetsHelper.applyTopInsets(binding.tutorialIcon);
        b.i.h.u.D(view);
        binding.setFragment(this);
        // viewModel is assigned in c(Bundle), and it must be set before this binding uses it.
        binding.setViewModel(viewModel);
        binding.setUriResolver(thumbnailUriBuilder);
        binding.a(n());

        // Each emission replaces the list in the layout, so the view always shows the latest data
        // from the view model.
        viewModel.packsLiveData().a(n(), packInfos ->
                binding.setPackInfos(packInfos)
        );

        viewModel.itemsLiveData().a(n(), tutorialItems ->
                binding.setTutorialItems(tutorialItems)
        );
        binding.progressBar.setIndeterminateDrawable(b.b.b.a.a_2.c(Aa(), R.drawable.draw005d));
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // A dialog found under this tag gets the shared progress state and a new listener bound to
        // this fragment, because its old listener would call an earlier instance.
        downloadDialog = (ProgressDialog) y().b("download");
        if (downloadDialog != null) {
            downloadDialog.setState(downloadProgress);
            downloadDialog.listener = new DownloadListener();
        }
        confirmDialog = (ConfirmDialog) y().b("confirm");
        if (confirmDialog != null) {
            confirmDialog.listener = new ConfirmDialogListener();
        }
        viewModel = a.a.b.b.c_2.a(this, viewModelFactory)
                .a(TutorialCompletedViewModel.class);
        // Reads the required "packName" navigation argument.
        Bundle arguments = x();
        HashMap<String, Object> argsMap = new HashMap<>();
        arguments.setClassLoader(TutorialCompletedFragmentArgs.class.getClassLoader());
        // Both a missing key and a null value throw IllegalArgumentException, so viewModel.load
        // always gets a non-null name.
        if (!arguments.containsKey("packName")) {
            throw new IllegalArgumentException("Required argument \"packName\" is missing and does not have an android:defaultValue");
        }
        String packNameArg = arguments.getString("packName");
        if (packNameArg == null) {
            throw new IllegalArgumentException("Argument \"packName\" is marked as non-null but was passed a null value.");
        }
        argsMap.put("packName", packNameArg);
        String packName = (String) argsMap.get("packName");
        viewModel.load(packName);
        observeData();
        adsListener = new AdsListener();
        // Added to a shared list and removed in ga(); without that removal the manager would keep
        // calling this fragment.
        adManager.listeners.add(adsListener);
    }

    void cancelDownload() {
        viewModel.cancelDownload();
    }

    @Override
    public void ma() {
        super.ma();
        viewModel.createPlayer();
    }

    @Override
    public void na() {
        super.na();
        viewModel.destroyPlayer();
    }

    public void onPlayClicked() {
        viewModel.onPlayClicked();
    }

    public void onDownloadStop() {
        viewModel.stopDownload();
    }

    public void observeData() {
        super.observeViewModel(viewModel);

        // A null status dismisses and drops the dialog. A non-null status creates the dialog only
        // if none exists, then copies state and visibility into the shared progress object. For
        // example, the first status opens the dialog and later statuses only update it.
        viewModel.downloadStatusLive().a(this, state -> {
            if (state == null) {
                if (downloadDialog != null) {
                    downloadDialog.a(false, false);
                    downloadDialog = null;
                }
            } else {
                if (downloadDialog == null) {
                    downloadDialog = new ProgressDialog();
                    downloadDialog.setState(downloadProgress);
                    downloadDialog.listener = new DownloadListener();
                    downloadDialog.a(y(), "download");
                }
                downloadProgress.progress.b(state.state);
                downloadProgress.visible.a(state.visible);
            }
        });

        // consume handles each event at most once, so a repeated emission does not navigate twice.
        viewModel.startLive().a(this, event -> event.consume(start -> {
            if (start) {
                navigateTo(new b.u.a_2(R.id.id0041));
                shouldAnimateExit = true;
            }
        }));

        viewModel.openPacksLive().a(this, event -> event.consume(retry -> {
            if (retry) {
                navController.a(R.id.id0164, false);
            }
        }));

        viewModel.playbackEvent().a(this, event -> event.consume(play -> {
            if (play) {
                // When a video ad is ready, the view model is told, the event is logged and the ad
                // is shown. Its outcome comes back through AdsListener. Otherwise the view model
                // gets onAdNotReady.
                if (adManager.isVideoAdReady()) {
                    viewModel.onAdReady();
                    adManager.analytics.logEvent("FlurryAdKey", "VideoAdShowed");
                    DoodleAds.showVideoAds(null);
                } else {
                    viewModel.onAdNotReady();
                }
            }
        }));

        // true shows a single confirm dialog under the tag "confirm" and never stacks a second
        // one; false dismisses it and clears the field.
        viewModel.playbackState().a(this, visible -> {
            if (visible) {
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog();
                    confirmDialog.listener = new ConfirmDialogListener();
                    confirmDialog.a(y(), "confirm");
                }
            } else {
                if (confirmDialog != null) {
                    confirmDialog.a(false, false);
                    confirmDialog = null;
                }
            }
        });
    }

    // Plays the custom exit animation once, only after navigating away from this screen.
    @Override
    public Animation a(int transit, boolean enter, int nextAnim) {
        boolean toTutorialList = false;
        n backStackEntry = navController.b();
        if (backStackEntry != null) {
            toTutorialList = backStackEntry.c == R.id.id01e9;
        }
        // A custom animation is returned only when all three hold: the view is exiting with
        // nextAnim anim0034, the back stack entry's c equals id01e9, and the flag is set. Clearing
        // the flag means later exits return null.
        if (!enter && nextAnim == R.anim.anim0034) {
            if (toTutorialList) {
                if (shouldAnimateExit) {
                    shouldAnimateExit = false;
                    return AnimationUtils.loadAnimation(Aa(), R.anim.anim0033);
                }
            }
        }
        return null;
    }

    @Override
    public void ia() {
        super.ia();
        binding = null;
    }

    public void onPreviewClicked(int index) {
        viewModel.playItem(index);
    }

    public void onPackClicked(int index) {
        viewModel.playPack(index);
    }

    @Override
    public void ga() {
        super.ga();
        // Undoes the registration made in c(Bundle).
        adManager.listeners.remove(adsListener);
    }

    /**
     * Maps ad outcomes to view model calls: ready retries the download, closed calls noop, and
     * skipped cancels the download.
     */
    private class AdsListener extends AdvertisementManager.AdsListenerAdapter {

        @Override
        public void onVideoAdsReady2(AdsType adsType) {
            viewModel.retryDownload();
        }

        @Override
        public void onVideoAdsClosed2(AdsType adsType) {
            viewModel.noop();
        }

        @Override
        public void onVideoAdsSkipped2(AdsType adsType) {
            viewModel.cancelDownload();
        }
    }

    /**
     * Passes the watch-ad prompt's confirm and cancel choices to the view model.
     */
    private class ConfirmDialogListener implements ConfirmDialog.ConfirmListener {

        @Override
        public void onConfirm() {
            viewModel.onWatchAdDialogConfirmed();
        }

        @Override
        public void onCancel() {
            viewModel.onWatchAdDialogCanceled();
        }
    }

    /**
     * Cancelling the progress dialog cancels the download through the view model.
     */
    private class DownloadListener implements ProgressDialog.CancelListener {

        @Override
        public void onCancel() {
            cancelDownload();
        }
    }
}
