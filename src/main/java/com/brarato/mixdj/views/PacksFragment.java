/*
 * Shows the pack list in one of two layouts and turns PacksViewModel state into navigation, a
 * download-progress dialog, a subscribe dialog and video ads. c finds dialogs again by their tags,
 * creates the view model and its observers, registers an AdsListener and sets the layout flag.
 * a(inflater, ...) then inflates the layout that flag selects, so c must run first. ma and na
 * create and destroy the preview player, and ga removes the ads listener that c added. The inner
 * listener classes send dialog buttons and ad callbacks back to the view model.
 */
package com.brarato.mixdj.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.a.b.b.c_2;
import b.m.a.y;
import b.q.E;
import b.u.a_2;

import com.brarato.mixdj.MainActivity;
import com.brarato.mixdj.R;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.DoodleAds;

import d.g.b.a.b.d.e_2;

import app.core.common.WindowInsetsHelper;
import app.dialog.ConfirmDialog;
import app.dialog.ProgressDialog;
import app.audio.segment.AbTestManager;
import app.audio.segment.AdvertisementManager;
import app.audio.segment.FlurryManager;
import app.audio.segment.InteractionTutorial;
import app.ui.packs2.ChannelPacksScreen;
import app.ui.packs2.PacksPresenter;
import app.ui.packs2.PacksScreen;
import app.ui.transition.PacksTransition;
import app.ui.fragments.NavBaseFragment;
import app.viewmodel.PacksViewModel;

public class PacksFragment extends NavBaseFragment implements PacksScreen.PacksActions, ChannelPacksScreen.Owner {

	public PacksViewModel packsViewModel;

	public PacksScreen currentLayout;
	/**
	 * Selects ChannelPacksScreen when true and the classic PacksPresenter layout otherwise. It is
	 * saved in e and read back in c, so a recreated fragment inflates the same layout.
	 */
	public boolean useBChannelLayout;

	public E.b_2 viewModelFactory;
	public PacksPresenter.Factory classicLayoutFactory;
	public ChannelPacksScreen.Factory bChannelLayoutFactory;
	public FlurryManager analytics;
	public AbTestManager abTestManager;
	public InteractionTutorial interactionTutorial;
	public AdvertisementManager adsManager;

	public PacksFragment() {
		a(new PacksTransition());
	}

	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		// A dialog that is still held under its tag is found again and given new listener objects
		// bound to this instance. The download dialog also gets the current downloadState.
		downloadDialog = (ProgressDialog) y().b(DOWNLOAD_DIALOG_TAG);
		if (downloadDialog != null) {
			downloadDialog.setState(downloadState);
			downloadDialog.listener = new DownloadCancelListener();
		}
		watchConfirmDialog = (ConfirmDialog) y().b(WATCH_DIALOG_TAG);
		if (watchConfirmDialog != null) {
			watchConfirmDialog.listener = new WatchConfirmListener();
		}

		packsViewModel = c_2.a(this, viewModelFactory).a(PacksViewModel.class);
		observeViewModel(packsViewModel);

		packsViewModel.isLoading().a(this,
				ready -> {
					// A null or FALSE value does nothing. After navigating, dismissLoading is
					// called on the view model.
					if (ready == Boolean.TRUE) {
						navigateTo(e_2.a());
						packsViewModel.dismissLoading();
					}
				});

		packsViewModel.getStatusLive().a(this,
				info -> {
					// A non-null status updates the shared downloadState and creates the dialog
					// only if none is held. Later statuses only update downloadState, which the
					// open dialog already has. On null, the field is cleared after a(false,
					// false), so the next non-null status builds a new dialog.
					if (info != null) {
						downloadState.progress.b(info.state);
						downloadState.visible.a(info.visible);
						if (downloadDialog == null) {
							downloadDialog = new ProgressDialog();
							downloadDialog.setState(downloadState);
							downloadDialog.a(y(), DOWNLOAD_DIALOG_TAG);
							downloadDialog.listener = new DownloadCancelListener();
						}
					} else {
						if (downloadDialog != null) {
							downloadDialog.a(false, false);
							downloadDialog = null;
						}
					}
				});

		packsViewModel.getWatchAdDialogVisible().a(this,
				watchConfirm -> {
					// TRUE creates the confirm dialog only if none is held. Any other value, null
					// included, releases it in the same way as the download dialog.
					if (watchConfirm == Boolean.TRUE) {
						if (watchConfirmDialog == null) {
							watchConfirmDialog = new ConfirmDialog();
							watchConfirmDialog.listener = new WatchConfirmListener();
							watchConfirmDialog.a(y(), WATCH_DIALOG_TAG);
						}
					} else {
						if (watchConfirmDialog != null) {
							watchConfirmDialog.a(false, false);
							watchConfirmDialog = null;
						}
					}
				});

		packsViewModel.getDialogLive().a(this, e -> {
			if (e != null) {
				// If a video ad is ready, sync is cancelled and the ad is shown; otherwise sync
				// runs at once. What happens after the ad is decided by AdsListener below.
				e.consume(value -> {
					if (adsManager.isVideoAdReady()) {
						packsViewModel.cancelSync();
						adsManager.analytics.logEvent("FlurryAdKey", "VideoAdShowed");
						DoodleAds.showVideoAds(null);
					} else {
						packsViewModel.sync();
					}
				});
			}
		});

		adsCallback = new AdsListener();
		// Added here and removed in ga, so the manager's listener list holds this fragment's
		// callback only between those two calls.
		adsManager.listeners.add(adsCallback);

		// A saved flag takes precedence over the value from abTestManager, so recreation keeps the
		// layout chosen on first creation.
		if (savedInstanceState != null) {
			useBChannelLayout = savedInstanceState.getBoolean("useBChannelLayout");
		} else {
			useBChannelLayout = abTestManager.useBChannelLayout();
			useBChannelLayout = true;
		}
	}

	@Override
	public void e(Bundle outState) {
		outState.putBoolean("useBChannelLayout", useBChannelLayout);
	}

	@Override
	public y getFragmentManager2() {
		return y();
	}

	@Override
	public b.q.n getLifecycleOwner() {
		return n();
	}

	@Override
	public void ma() {
		super.ma();
		// The player made here is destroyed in na, so each span between ma and na gets its own
		// player.
		packsViewModel.createPlayer();
		// Navigate onward only on the first visit while the tutorial is at its start
		boolean showPackTutorial = false;
		// The preference is written before navigating, so the jump happens at most once. If the
		// tutorial has left START, the flag stays unset and a later visit can still trigger it.
		if (!interactionTutorial.prefs.getBoolean("navigatedToPacks", false)
				&& interactionTutorial.state == InteractionTutorial.TutorialState.START) {
			interactionTutorial.prefs.edit().putBoolean("navigatedToPacks", true).apply();
			showPackTutorial = true;
		}
		if (showPackTutorial) {
			navigateTo(new a_2(R.id.id003b));
		}
        ((MainActivity) ya()).requestImmersiveMode();
	}

	@Override
	public void na() {
		super.na();
		packsViewModel.destroyPlayer();
        ((MainActivity) ya()).releaseImmersiveMode();
	}

	@Override
	public void ga() {
		super.ga();
		adsManager.listeners.remove(adsCallback);
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Relies on useBChannelLayout having been set in c. Both factories receive the same view
		// model, and this fragment as the target for actions.
		if (useBChannelLayout) {
			currentLayout = bChannelLayoutFactory.create(inflater, container, packsViewModel, this);
		} else {
			currentLayout = classicLayoutFactory.create(inflater, container, packsViewModel, this);
		}

		return currentLayout.getRoot();
	}

	@Override
	public void a(View view, Bundle savedInstanceState) {
		// bind runs once the view exists, on the layout that was just inflated.
		currentLayout.bind();
		WindowInsetsHelper.applyBottomInsets(view);
		b.i.h.u.D(view);
	}

	@Override
	public void onPreviewPack(int id) {
		packsViewModel.playPreview(id);
		analytics.logEvent("Packs", "Play");
	}

	@Override
	public void onSelectPack(int id) {
		packsViewModel.selectPack(id);
		// Every id selects its pack, but only id 0 is logged.
		if (id == 0) {
			analytics.logEvent("Packs", "Banner");
		}
	}

	@Override
	public void onSettingsClicked() {
		packsViewModel.openSettings();
		analytics.logEvent("Packs", "Setting");
	}

	@Override
	public void onPersonalClicked() {
		packsViewModel.openPersonal();
		analytics.logEvent("Packs", "MyMusic");
	}

	@Override
	public void onCurrentPackClicked() {
		adsManager.showInterstitialAfterDelay(0);
		navigateTo(new a_2(R.id.id003a));
		analytics.logEvent("Packs", "CurrentPack");
		packsViewModel.logEnter();
	}

	@Override
	public ChannelPacksScreen getChannelPacksScreen() {
		// Valid only when the channel layout was inflated. With the classic layout, every caller
		// gets an IllegalStateException.
		if (currentLayout instanceof ChannelPacksScreen) {
			return (ChannelPacksScreen) currentLayout;
		} else {
			throw new IllegalStateException("not in b channel");
		}
	}

	/**
	 * Confirming subscribes. Cancelling does not just close the dialog: it calls restorePurchases.
	 */
	class WatchConfirmListener implements ConfirmDialog.ConfirmListener {

		@Override
		public void onConfirm() {
			packsViewModel.subscribe();
		}

		@Override
		public void onCancel() {
			packsViewModel.restorePurchases();
		}
	}

	class DownloadCancelListener implements ProgressDialog.CancelListener {

		@Override
		public void onCancel() {
			packsViewModel.cancelDownload();
		}
	}

	/**
	 * A ready ad refreshes the pack list, a skipped ad leads to buyPack, and a closed ad logs a
	 * pack download.
	 */
	class AdsListener extends AdvertisementManager.AdsListenerAdapter {
		@Override
		public void onVideoAdsReady2(AdsType adsType) {
			packsViewModel.refreshPacks();
		}

		@Override
		public void onVideoAdsSkipped2(AdsType adsType) {
			packsViewModel.buyPack();
		}

		@Override
		public void onVideoAdsClosed2(AdsType adsType) {
			packsViewModel.logPackDownload();
		}
	}

	public ProgressDialog downloadDialog;
	/**
	 * One ProgressState lives for the whole fragment and is handed to every download dialog, so
	 * updates from getStatusLive reach whichever dialog is showing.
	 */
	public ProgressDialog.ProgressState downloadState = new ProgressDialog.ProgressState();
	public ConfirmDialog watchConfirmDialog;
	public AdsListener adsCallback;

	/**
	 * These tags are used both to show the dialogs and to find them again in c after recreation.
	 */
	private static final String DOWNLOAD_DIALOG_TAG = "downloadTag";
	private static final String WATCH_DIALOG_TAG = "watchConfirm";
}
