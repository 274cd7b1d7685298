/*
 * Drives the pack list screen. On construction it loads pack info from the repository and pairs
 * each pack with a playback state from musicListManager. It publishes the same items both as a
 * flat PackList and as PackGroups, which puts the first two packs in a featured list and groups
 * the rest by genre. It follows packManager.currentPack to update the shown title and image, and
 * it forwards the screen's download and dialog actions to the downloader, whose completion and
 * failure callbacks come back through the DownloadListener methods. Selecting a downloaded pack
 * loads it when it is not already current, raises isLoading and posts an enter event.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.PackInfo;

import app.cache.repository.PackRepository;
import app.ui.packs2.VideoAdPackDownloader;
import app.error.EmptyDataException;
import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.audio.segment.ThumbnailUriBuilder;
import app.core.common.Logger;
import app.core.common.MusicFilePlayer;
import app.core.common.MusicListManager;
import app.core.common.OneShotValue;
import app.core.common.PackDataConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class PacksViewModel extends AppViewModel implements VideoAdPackDownloader.DownloadListener {
    public final MusicListManager<String> musicListManager;
    public final PackManager packManager;
    public final Context context;
    public final PackRepository packService;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final VideoAdPackDownloader downloader;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<PacksViewModel.LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<PackList> packList = new MutableLiveData<>();
    public final MutableLiveData<PackGroups> packGroups = new MutableLiveData<>();
    public final MutableLiveData<android.net.Uri> packImage = new MutableLiveData<>();
    public final MutableLiveData<String> packTitle = new MutableLiveData<>();
    /**
     * Null until packManager.currentPack first emits; logEnter requires it to be set, and
     * previewPack does nothing while it is null.
     */
    public PackFileInfo currentPack;
    public final ThumbnailUriBuilder thumbnailUriBuilder;

    public final FlurryManager analytics;

    public PacksViewModel(PackRepository packService,
                          VideoAdPackDownloader.DownloaderFactory downloaderFactory,
                          PackManager packManager, Application application, Provider<MusicFilePlayer> playerProvider, ThumbnailUriBuilder thumbnailUriBuilder, FlurryManager analytics) {
        super(application.getApplicationContext());
        this.context = application.getApplicationContext();
        this.packService = packService;
        // this is handed out before packManager, musicListManager and analytics are assigned. The
        // downloader must not call back during create.
        downloader = downloaderFactory.create(this);
        this.packManager = packManager;
        this.musicListManager = new MusicListManager<>(playerProvider::get);
        this.thumbnailUriBuilder = thumbnailUriBuilder;

        this.analytics = analytics;

        // Subscribed only after musicListManager and thumbnailUriBuilder are assigned, because
        // updateCurrentPack uses both and may run immediately.
        disposables.add(this.packManager.currentPack.subscribe(this::updateCurrentPack));

        // LOADING is set before the request starts, so observers never see an unset state once the
        // view model exists; the result later moves it to LOADED or FAILED.
        loadState.setValue(PacksViewModel.LoadState.LOADING);
        // Results are switched to the main thread because the handlers below call setValue.
        disposables.add(this.packService.loadPacks()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    loadState.setValue(PacksViewModel.LoadState.LOADED);
                    List<String> packNames = new ArrayList<>(list.size());
                    for (PackInfo pack : list) {
                        packNames.add(pack.getName());
                    }
                    // updateItems receives the names in list order, and its states are paired with
                    // the packs by index, so the returned list must hold a state for each name;
                    // for packs [x, y], states.get(0) belongs to x and states.get(1) to y.
                    List<MusicListManager.ItemState> states = musicListManager.updateItems(packNames);
                    final List<MusicListManager.StatefulItem<PackInfo>> items = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        items.add(new MusicListManager.StatefulItem<>(states.get(i), list.get(i)));
                    }
                    // Both LiveData values share this items list, and PackGroups keeps a subList
                    // view of it, so the list must not be changed after this point.
                    this.packList.setValue(new PackList(items));
                    this.packGroups.setValue(new PackGroups(items));
                }, (e) -> {
                    Logger.error("PacksViewModel", "Error occurred while fetching packs info", e);
                    // On failure only loadState changes; packList and packGroups keep their
                    // previous values, which are null if no load has succeeded yet.
                    loadState.setValue(PacksViewModel.LoadState.FAILED);
                }));
    }

    public void openPersonal() {
        navigate(new ActionOnlyNavDirections(R.id.id003c));
    }

    public void openSettings() {
        navigate(new ActionOnlyNavDirections(R.id.id003d));
    }

    public void createPlayer() {
        musicListManager.createPlayer();
    }

    public void destroyPlayer() {
        musicListManager.destroy();
    }

    public void refreshPacks() {
        downloader.retryIfNeeded();
    }

    public void buyPack() {
        downloader.cancelDownload();
    }

    public void restorePurchases() {
        downloader.onWatchAdDialogCanceled();
    }

    public void subscribe() {
        downloader.onWatchAdDialogConfirmed();
    }

    public void retryLoad() {
        // Only valid while the load has failed; in any other state this throws
        // IllegalStateException. Apart from the warning, it changes no state.
        if (loadState.getValue() != PacksViewModel.LoadState.FAILED) {
            throw new IllegalStateException("state is not failed.");
        }
        Logger.warn("PacksViewModel", "Retry clicked.");
    }

    public final void enterPackIfReady() {
        // On API 21 and above the event code comes from an integer resource; below that the event
        // is 0.
        if (Build.VERSION.SDK_INT >= 21) {
            postEvent(this.context.getResources().getInteger(R.integer.integer0005));
        } else {
            postEventZero();
        }
    }

    public void previewPack() {
        if (currentPack != null) {
            musicListManager.play(-3);
        }
    }

    @Override
    public void onCleared() {
        // Disposing first stops currentPack from calling updateCurrentPack on a view model that is
        // being torn down; the player and any running download are released after that.
        disposables.dispose();
        disposables.clear();
        musicListManager.releasePlayer();
        // The downloader's own subscription is not in disposables, so it is disposed separately
        // when present.
        io.reactivex.disposables.Disposable download = downloader.downloadDisposable;
        if (download != null) {
            download.dispose();
        }
    }

    public void playPreview(int position) {
        musicListManager.play(position);
    }

    public void cancelDownload() {
        downloader.cancelDownload();
    }

    public LiveData<PacksViewModel.PackList> getPackList() {
        return packList;
    }

    public LiveData<PacksViewModel.PackGroups> getPackGroups() {
        return packGroups;
    }

    public LiveData<String> getPackTitle() {
        return packTitle;
    }

    public MusicListManager.ItemState getPlaybackState() {
        return musicListManager.extraState;
    }

    public LiveData<android.net.Uri> getPackImage() {
        return packImage;
    }

    public LiveData<VideoAdPackDownloader.DownloadStatus> getStatusLive() {
        return downloader.statusLiveData;
    }

    public LiveData<PacksViewModel.LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<Boolean> isLoading() {
        return isLoading;
    }

    public LiveData<OneShotValue<Boolean>> getDialogLive() {
        return downloader.dialogLiveData;
    }

    public LiveData<Boolean> getWatchAdDialogVisible() {
        return downloader.watchAdDialogVisible;
    }


    public void dismissLoading() {
        isLoading.setValue(false);
    }

    public void sync() {
        downloader.onAdNotReady();
    }

    public void cancelSync() {
        downloader.onAdReady();
    }

    public void logEnter() {
        analytics.logEvent("PackEnter", currentPack.name);
    }

    // Enters a downloaded pack, or starts its download when none is in progress.
    public void selectPack(int position) {
        // Requires a loaded list: packList is null until the first successful load, and position
        // must index into its items.
        PackInfo pack = packList.getValue().items.get(position).item;
        boolean downloaded = pack.isExists();
        if (!downloaded) {
            // While the downloader is in any state other than 0, a tap on a pack that is not
            // downloaded is ignored.
            if (downloader.currentState == 0) {
                downloader.start(pack.getName(), pack.isFree());
            }
        } else {
            analytics.logEvent("PackEnter", pack.getName());
            PackFileInfo current = this.currentPack;
            // The pack is reloaded only when it differs from the current one; reselecting the
            // current pack goes straight to the enter event.
            if (current == null || !current.name.equals(pack.getName())) {
                // The load is started without keeping the subscription, so the enter event below
                // is posted without waiting for it.
                packManager.loadPack(pack.getName()).subscribe();
            }
            isLoading.setValue(true);
            enterPackIfReady();
        }
    }

    /**
     * Runs from the currentPack subscription, possibly during construction; pack must be non-null
     * because its name and display info are read.
     */
    public final void updateCurrentPack(PackFileInfo pack) {
        this.currentPack = pack;
        packImage.setValue(thumbnailUriBuilder.buildThumbnailUri(pack.name));
        packTitle.setValue(pack.keyboardInfo.displayName);
        musicListManager.extraKey = pack.name;
    }

    public void logPackDownload() {
    }

    @Override
    public void onDownloadComplete(String packName, boolean canEnter) {
        // Mirrors the downloaded branch of selectPack, but it always reloads the pack and enters
        // only when canEnter is true; otherwise isLoading stays true until dismissLoading is
        // called.
        this.analytics.logEvent("PackEnter", packName);
        packManager.loadPack(packName).subscribe();
        isLoading.setValue(true);
        if (canEnter) {
            enterPackIfReady();
        }
    }

    @Override
    public void onDownloadFailed(Throwable throwable) {
        if (throwable instanceof EmptyDataException) {
            postMessageRes(R.string.str0073);
        } else {
            postMessageRes(R.string.str0031);
        }
    }

    public static class PackList {
        public final List<MusicListManager.StatefulItem<PackInfo>> items;

        public PackList(List<MusicListManager.StatefulItem<PackInfo>> items) {
            this.items = items;
        }
    }

    /**
     * Splits packs into the first two as featured and the rest by category, and records for each
     * genre entry its index in the full pack list.
     */
    public static class PackGroups {
        public final List<MusicListManager.StatefulItem<PackInfo>> featured;
        public final List<List<MusicListManager.StatefulItem<PackInfo>>> genres;
        /**
         * genrePositions[c - 1][k] is the index in the full pack list of the k-th pack in
         * genres[c].
         */
        public int[][] genrePositions;

        /**
         * Example with LAST_GENRE_INDEX at least 2 and packs [p0, p1, p2 cat 1, p3 cat 2, p4 cat
         * 1]: featured is [p0, p1], genres[0] is [p2, p3, p4], genres[1] is [p2, p4] with
         * positions {2, 4}, and genres[2] is [p3] with positions {3}.
         */
        public PackGroups(List<MusicListManager.StatefulItem<PackInfo>> packs) {
            List<List<MusicListManager.StatefulItem<PackInfo>>> genres =
                    new ArrayList<>();
            List<MusicListManager.StatefulItem<PackInfo>> start;
            List<MusicListManager.StatefulItem<PackInfo>> uncategorized;
            // With two or fewer packs, all of them are featured, no genre gets any entry and every
            // genrePositions row is empty.
            if (packs.size() <= 2) {
                start = new ArrayList<>(packs);
                uncategorized = Collections.emptyList();
            } else {
                start = new ArrayList<>(packs.subList(0, 2));
                uncategorized = packs.subList(2, packs.size());
            }

            genrePositions = new int[PackDataConfig.LAST_GENRE_INDEX][];
            // A first pass counts packs for each category from 1 to LAST_GENRE_INDEX, so each row
            // of genrePositions is sized exactly; category 0 and larger values are not counted.
            int[] counts = new int[PackDataConfig.LAST_GENRE_INDEX];
            for (MusicListManager.StatefulItem<PackInfo> item : uncategorized) {
                int genreIndex = item.item.getCategory() - 1;
                if (genreIndex >= 0 && genreIndex < counts.length) {
                    counts[genreIndex]++;
                }
            }
            for (int i = 0; i < counts.length; i++) {
                genrePositions[i] = new int[counts[i]];
            }

            // genres has LAST_GENRE_INDEX + 1 lists: index 0 gets every pack that is not featured,
            // and index c gets the packs of category c.
            for (int i = 0; i <= PackDataConfig.LAST_GENRE_INDEX; i++) {
                genres.add(new ArrayList<>());
            }
            genres.get(0).addAll(uncategorized);
            for (int i = 0; i < uncategorized.size(); i++) {
                MusicListManager.StatefulItem<PackInfo> item = uncategorized.get(i);
                int category = item.item.getCategory();
                // Categories above LAST_GENRE_INDEX are logged and stay only in genres[0], as does
                // category 0.
                if (category > PackDataConfig.LAST_GENRE_INDEX) {
                    Logger.warn("PacksViewModel", "invalid category found: " +
                            item.item.getName() + " " + category);
                } else if (category != 0) {
                    // Positions are offset by the two leading packs.
                    genrePositions[category - 1][genres.get(category).size()] = i + 2;
                    genres.get(category).add(item);
                }
            }
            featured = Collections.unmodifiableList(start);
            this.genres = Collections.unmodifiableList(genres);
        }
    }

    public enum LoadState {
        LOADING, LOADED, FAILED
    }
}
