/*
 * Suggests the next packs after a tutorial and lets the user preview, download and enter them.
 * load fetches the packs once through PackRepository, and buildPacks narrows them to at most two
 * suggestions. It publishes the packs to packsLive and their preview states from MusicListManager
 * to itemsLive. playPack either enters a pack already present or starts VideoAdPackDownloader,
 * which reports back through onDownloadComplete and onDownloadFailed. Entering a pack asks
 * PackManager to load it and emits startEvent once currentPack shows that pack.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;
import com.brarato.mixdj.pojos.PackInfo;

import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.cache.repository.PackRepository;
import app.core.common.Logger;
import app.core.common.MusicFilePlayer;
import app.core.common.MusicListManager;
import app.core.common.OneShotValue;
import app.error.EmptyDataException;
import app.ui.packs2.VideoAdPackDownloader;

import g.a.b.b_2;
import g.a.b.c_2;

import h.a.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TutorialCompletedViewModel extends AppViewModel implements VideoAdPackDownloader.DownloadListener {

    /**
     * Maps a current pack name to a pack that buildPacks places first among the suggestions,
     * whatever its difficulty; there is a single pairing.
     */
    public static final Map<String, String> FIXED_PACKS
            = Collections.singletonMap("dubstep_never_stop", "autumn_piano");

    public final PackManager packManager;
    public final PackRepository packRepository;
    public final FlurryManager analytics;

    public final MusicListManager<String> musicListManager;
    /**
     * Created with this view model as its listener, so download results arrive in
     * onDownloadComplete and onDownloadFailed.
     */
    public final VideoAdPackDownloader downloader;
    public final u<PackInfo[]> packsLive = new u<>();
    public final u<MusicListManager.ItemState[]> itemsLive = new u<>();
    public final b_2 disposables = new b_2();
    /**
     * Name of the pack the tutorial used; set once by load and never reset.
     */
    public String currentPack;
    public final u<OneShotValue<Boolean>> startEvent = new u<>();
    public final u<OneShotValue<Boolean>> openPacksEvent = new u<>();
    public final u<Boolean> isLoading = new u<>();
    public final u<Boolean> loadError = new u<>();

    public TutorialCompletedViewModel(Application application,
                                      a_2<MusicFilePlayer> playerProvider,
                                      PackRepository packRepository,
                                      VideoAdPackDownloader.DownloaderFactory downloaderFactory,
                                      PackManager packManager,
                                      FlurryManager analytics) {
        super(application.getApplicationContext());
        musicListManager = new MusicListManager<>(playerProvider);
        this.packRepository = packRepository;
        downloader = downloaderFactory.create(this);
        this.packManager = packManager;
        this.analytics = analytics;
    }


    public void logRetry() {
        Logger.warn("TutorialCompletedViewModel", "Retry invoked");
    }

    public void createPlayer() {
        musicListManager.createPlayer();
    }

    public void destroyPlayer() {
        musicListManager.destroy();
    }

    public void retryDownload() {
        downloader.retryIfNeeded();
    }

    /**
     * cancelDownload and stopDownload both call the same downloader method.
     */
    public void cancelDownload() {
        downloader.cancelDownload();
    }

    public void stopDownload() {
        downloader.cancelDownload();
    }

    public void onWatchAdDialogCanceled() {
        downloader.onWatchAdDialogCanceled();
    }

    public void onWatchAdDialogConfirmed() {
        downloader.onWatchAdDialogConfirmed();
    }

    /**
     * Throws if the list has fewer than two entries or the current pack is not among the entries
     * after the first two.
     */
    public final void buildPacks(List<PackInfo> packs) {
        isLoading.a(false);
        List<PackInfo> mPacks = new ArrayList<>(packs);
        // The first two entries are never suggested; with exactly two, the remaining list is empty
        // and the current-pack check below throws.
        if (mPacks.size() >= 2) {
            mPacks = mPacks.subList(2, mPacks.size());
        } else
            throw new RuntimeException("too few packs");

        PackInfo currentPackInfo = null;
        for (PackInfo pack : mPacks) {
            if (pack.getName().equals(this.currentPack))
                currentPackInfo = pack;
        }
        if (currentPackInfo == null) {
            throw new RuntimeException("current pack not found");
        }
        // The current pack is dropped so it is never suggested after itself.
        mPacks.remove(currentPackInfo);

        // Seeding with the pack name's hashCode gives the same order every time for the same
        // current pack, so suggestions stay stable across loads.
        Collections.shuffle(mPacks, new Random(this.currentPack.hashCode()));
        ArrayList<PackInfo> mRandomizedList = new ArrayList<>();

        if (FIXED_PACKS.containsKey(this.currentPack)) {
            String fixedPackName = FIXED_PACKS.get(this.currentPack);
            PackInfo fixedPack = null;
            for (PackInfo pack : mPacks) {
                if (pack.getName().equals(fixedPackName)) {
                    fixedPack = pack;
                    break;
                }
            }
            if (fixedPack != null) {
                mRandomizedList.add(fixedPack);
                mPacks.remove(fixedPack);
            } else {
                Logger.warn("TutorialCompletedViewModel", "cannot found fixed pack " + fixedPackName);
            }
        }

        // Fills up to two suggestions with packs of the current pack's difficulty in shuffled
        // order; with a fixed pack already added, only one more is taken. For dubstep_never_stop
        // the result is autumn_piano plus the first matching pack, if any.
        for (PackInfo pack : mPacks) {
            if (pack.getDifficulty() == currentPackInfo.getDifficulty()) {
                mRandomizedList.add(pack);
                if (mRandomizedList.size() >= 2)
                    break;
            }
        }

        PackInfo[] packArray = mRandomizedList.toArray(new PackInfo[0]);
        packsLive.a(packArray);
        ArrayList<String> packNames = new ArrayList<>(packArray.length);
        for (PackInfo pack : packArray) {
            packNames.add(pack.getName());
        }
        // musicListManager receives the suggested names in the order of packArray.
        List<MusicListManager.ItemState> items = musicListManager.updateItems(packNames);
        itemsLive.a(items.toArray(new MusicListManager.ItemState[0]));
    }

    /**
     * Only the first call loads: once currentPack is set, later calls return at once, whatever the
     * first fetch did. A load already marked in progress is not started again.
     */
    public void load(String currentPack) {
        if (this.currentPack != null)
            return;
        this.currentPack = currentPack;
        if (isLoading.a() != null && isLoading.a())
            return;
        isLoading.a(true);
        loadError.a(false);
        // Results go to buildPacks; on failure the loading flag drops and loadError is set, which
        // onPlayClicked reads.
        c_2 subscription =
                packRepository.loadPacks()
                        .a(1L)
                        .a(g.a.a.a.b_2.a())
                        .a(this::buildPacks,
                                err -> {
                                    Logger.warn(
                                            "TutorialCompletedViewModel",
                                            "Fetching packs failed",
                                            err);
                                    isLoading.a(false);
                                    loadError.a(true);
                                });
        disposables.b(subscription);
    }


    public void noop() {
        // safe to perform nothing
    }

    /**
     * Starts loading the pack through PackManager and logs PackEnter. It then waits for a
     * currentPack emission with this name before emitting startEvent.
     */
    public final void enterPack(String packName) {
        packManager.loadPack(packName).d();
        analytics.logEvent("PackEnter", packName);
        c_2 d = packManager.currentPack
                .b(pb -> packName.equals(pb.name))
                .e()
                .c(() -> startEvent.a(new OneShotValue<>(true)));
        disposables.b(d);
    }

    /**
     * The downloader's own subscription is not among disposables, so it is handled here
     * separately.
     */
    @Override
    public void onCleared() {
        disposables.c();
        c_2 downloadDisposable = downloader.downloadDisposable;
        if (downloadDisposable != null)
            downloadDisposable.c();
    }

    /**
     * Does nothing until packs have been published; the index goes to musicListManager without a
     * bounds check.
     */
    public void playItem(int index) {
        final PackInfo[] array = packsLive.a();
        if (array == null)
            return;
        musicListManager.play(index);
    }

    public LiveData<VideoAdPackDownloader.DownloadStatus> downloadStatusLive() {
        return downloader.statusLiveData;
    }

    public u<Boolean> loadErrorLive() {
        return loadError;
    }

    public u<Boolean> isLoadingLive() {
        return isLoading;
    }

    public LiveData<OneShotValue<Boolean>> openPacksLive() {
        return openPacksEvent;
    }

    public LiveData<OneShotValue<Boolean>> startLive() {
        return startEvent;
    }

    public LiveData<PackInfo[]> packsLiveData() {
        return packsLive;
    }

    public LiveData<MusicListManager.ItemState[]> itemsLiveData() {
        return itemsLive;
    }

    public LiveData<OneShotValue<Boolean>> playbackEvent() {
        return downloader.dialogLiveData;
    }

    public LiveData<Boolean> playbackState() {
        return downloader.watchAdDialogVisible;
    }

    public void onAdNotReady() {
        downloader.onAdNotReady();
    }

    public void onAdReady() {
        downloader.onAdReady();
    }

    public void openPacks() {
        openPacksEvent.a(new OneShotValue<>(true));
    }

    public void onPlayClicked() {
        Boolean loadFailed = loadError.a();
        // After a failed load this logs and goes back. Otherwise it plays the first suggested pack.
        if (loadFailed != null && loadFailed) {
            logRetry();
            openPacks();
        } else {
            playPack(0);
        }
    }

    /**
     * A missing list or an out-of-range index is ignored. A pack already present is entered
     * straight away; otherwise a download starts unless one is running, passing whether the pack
     * is free.
     */
    public void playPack(int index) {
        if (packsLive.a() == null || packsLive.a().length <= index)
            return;
        PackInfo info = packsLive.a()[index];
        if (info.isExists()) {
            postEventZero();
            enterPack(info.getName());
        } else if (!downloader.isBusy()) {
            downloader.start(info.getName(), info.isFree());
        }
    }

    /**
     * Video-ad downloads also call postEventZero before entering, as the local-pack path in
     * playPack does.
     */
    @Override
    public void onDownloadComplete(String name, boolean isVideoAd) {
        if (isVideoAd)
            postEventZero();
        enterPack(name);
    }

    /**
     * EmptyDataException gets its own message; every other error shares one.
     */
    @Override
    public void onDownloadFailed(Throwable err) {
        if (err instanceof EmptyDataException)
            postMessageRes(R.string.str0073);
        else
            postMessageRes(R.string.str0031);
    }
}
