/*
 * Drives a pack download that may first wait on a video ad, as a small state machine kept in
 * currentState, and only STATE_IDLE accepts start. start either downloads at once when
 * autoDownload is set, or raises the watch-ad dialog; after the dialog is confirmed, the code
 * waits for onAdReady or onAdNotReady, and onAdNotReady retries on the main-looper handler after
 * AD_READY_RETRY_DELAY ms. downloadPack builds the archive URI and chains download, unzip and
 * cache invalidation, reporting back through updateProgress, onDownloadError and
 * onDownloadSuccess. setState mirrors each state into statusLiveData through the shared stateInfo,
 * and both finishing paths return to STATE_IDLE before calling the DownloadListener.
 */
package app.ui.packs2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.audio.segment.PackFileManager;
import app.core.common.Logger;
import app.core.common.OneShotValue;
import app.error.EmptyDataException;

import b.q.u;

import g.a.e.e.d.i_2;
import g.a.h_2;
import g.a.j_2;

import java.io.File;
import java.util.concurrent.Callable;

public class VideoAdPackDownloader {

    /**
     * state holds the last value from updateProgress, reset to 0 by each downloadPack; visible is
     * true in STARTING and RETRYING and false in AD_NOT_READY.
     */
    public static class DownloadStatus {
        public int state;
        public boolean visible;
    }

    public interface DownloadListener {
        void onDownloadComplete(String packName, boolean fromRemoteTrigger);
        void onDownloadFailed(Throwable t);
    }

    private static final String TAG = "VideoAdPackDownloader";

    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTING = 1;
    private static final int STATE_WAIT_FOR_AD = 2;
    private static final int STATE_AD_NOT_READY = 3;
    private static final int STATE_RETRYING = 4;
    private static final int STATE_WATCH_AD_DIALOG_VISIBLE = 5;
    /**
     * Milliseconds that onAdNotReady waits before onDownloadWaiting runs.
     */
    private static final int AD_READY_RETRY_DELAY = 5000;

    /**
     * A single shared instance: each publish sends this same object, so earlier receivers see
     * later changes to its fields.
     */
    public final DownloadStatus stateInfo = new DownloadStatus();
    public final u<DownloadStatus> statusLiveData = new u<>();
    public final u<OneShotValue<Boolean>> dialogLiveData = new u<>();
    public final u<Boolean> watchAdDialogVisible = new u<>();
    public final Handler handler;
    public final PackFileManager packStorage;
    public final DownloadListener callback;

    public int currentState = STATE_IDLE;
    public boolean autoDownload;
    public String packName;
    public g.a.b.c_2 downloadDisposable;

    public VideoAdPackDownloader(PackFileManager packStorage,
                                 DownloadListener callback,
                                 PacksHolder packsAccessHolder) {
        this.packStorage = packStorage;
        // Bound to the main looper, so the delayed retry runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
        statusLiveData.a((DownloadStatus) null);
        watchAdDialogVisible.a(false);
    }

    public void start(String packName, boolean autoDownload) {
        // Only one download per instance at a time; callers can check isBusy first to avoid this
        // exception.
        if (currentState != STATE_IDLE) {
            throw new IllegalStateException();
        }
        this.autoDownload = autoDownload;
        this.packName = packName;
        if (this.autoDownload) {
            // downloadPack resets stateInfo.state to 0 before setState publishes stateInfo.
            downloadPack();
            setState(STATE_STARTING);
        } else {
            setState(STATE_WATCH_AD_DIALOG_VISIBLE);
            watchAdDialogVisible.a(true);
        }
    }

    public boolean isBusy() {
        return currentState != STATE_IDLE;
    }

    public void onAdReady() {
        if (currentState == STATE_WAIT_FOR_AD) {
            downloadPack();
            setState(STATE_STARTING);
        } else {
            Logger.warn(TAG, "Unexpected State at onAdReadyWhileShowCalled: " + currentState);
        }
    }

    public void onAdNotReady() {
        if (currentState == STATE_WAIT_FOR_AD) {
            setState(STATE_AD_NOT_READY);
            // After 5000 ms, onDownloadWaiting downloads anyway; cancelDownload and retryIfNeeded
            // remove this callback, because once the state has changed it would throw.
            handler.postDelayed(this::onDownloadWaiting, AD_READY_RETRY_DELAY);
            return;
        }
        Logger.warn(TAG, "Unexpected State at onAdNotReadyWhileShowCalled: " + currentState);
    }

    public void onWatchAdDialogConfirmed() {
        watchAdDialogVisible.a(false);
        // Confirming only moves to waiting for an ad; the outcome arrives later through onAdReady
        // or onAdNotReady.
        if (currentState == STATE_WATCH_AD_DIALOG_VISIBLE) {
            setState(STATE_WAIT_FOR_AD);
            notifyDialogDismissed();
        } else {
            Logger.warn(TAG, "unwanted onWatchAdDialogConfirmed called at state " +
                    currentState);
        }
    }

    public void onWatchAdDialogCanceled() {
        watchAdDialogVisible.a(false);
        if (currentState == STATE_WATCH_AD_DIALOG_VISIBLE) {
            setState(STATE_IDLE);
        } else {
            Logger.warn(TAG, "unwanted onWatchAdDialogCanceled called at state " + currentState);
        }
    }

    public final void onDownloadWaiting() {
        // Reached through the delayed post from onAdNotReady, so the state must still be
        // AD_NOT_READY here.
        if (currentState == STATE_AD_NOT_READY) {
            downloadPack();
            setState(STATE_RETRYING);
        } else {
            throw new RuntimeException();
        }
    }

    public final void updateProgress(int progress) {
        // Progress goes into stateInfo.state, not currentState, so the state machine does not
        // change.
        stateInfo.state = progress;
        statusLiveData.a(stateInfo);
    }

    public void retryIfNeeded() {
        // The first branch leaves STATE_STARTING, so the second check then fails and one call runs
        // at most one branch; a RETRYING download keeps running and is only relabelled STARTING.
        if (currentState == STATE_AD_NOT_READY) {
            downloadPack();
            setState(STATE_STARTING);
            handler.removeCallbacksAndMessages(null);
            notifyDialogDismissed();
        }
        if (currentState == STATE_RETRYING) {
            setState(STATE_STARTING);
            notifyDialogDismissed();
        }
    }

    public final void cancelDownload() {
        switch (currentState) {
            case STATE_STARTING:
            case STATE_RETRYING:
                setState(STATE_IDLE);
                // downloadDisposable was set by the downloadPack call that led to STARTING or
                // RETRYING.
                downloadDisposable.c();
                statusLiveData.a((DownloadStatus) null);
                break;
            case STATE_IDLE:
                // do nothing
                break;
            case STATE_AD_NOT_READY:
                statusLiveData.a((DownloadStatus) null);
                handler.removeCallbacksAndMessages(null);
                setState(STATE_IDLE);
                break;
            // WATCH_AD_DIALOG_VISIBLE and WAIT_FOR_AD end up here and keep their state.
            default:
                Logger.warn(TAG, "Unexpected state at cancelDownload: " + currentState);
                break;
        }
    }

    public final void onDownloadSuccess() {
        // Set to IDLE before the callback, so the listener can call start again without the
        // IllegalStateException.
        setState(STATE_IDLE);
        // fromRemoteTrigger receives autoDownload exactly as it was passed to start.
        callback.onDownloadComplete(packName, autoDownload);
    }

    public final void downloadPack() {
        stateInfo.state = 0;
        PackFileManager storage = packStorage;
        String name = packName;
        File packsDirectory = storage.getPacksDir();
        // getExternalCacheDir returns null when external storage is unavailable, which sends the
        // download to the error branch.
        File externalCacheDir = storage.context.getExternalCacheDir();
        h_2 download;
        if (packsDirectory != null && externalCacheDir != null) {
            // Example: with packName "house" the archive is baseUri/resources/house.zip, unpacked
            // into packsDirectory/house via externalCacheDir.
            Uri uri = storage.thumbnailUriBuilder.baseUri.buildUpon()
                    .appendPath("resources")
                    .appendPath(name + ".zip")
                    .build();
            PackFileManager.PackDownloader task = new PackFileManager.PackDownloader(
                    name, externalCacheDir, new File(packsDirectory, name), uri, storage.httpClient);
            // download the archive, then unpack it, both on the io scheduler
            download = h_2.a((j_2<Integer>) task::download).b(g.a.i.b_2.a())
                    .a(h_2.a((j_2<Integer>) task::unzip).b(g.a.i.b_2.a()))
                    .a(() -> storage.invalidate(name));
        } else {
            // Missing directories become an EmptyDataException delivered as an error, so
            // onDownloadError runs instead of this method throwing.
            EmptyDataException error = new EmptyDataException();
            g.a.e.b.b_2.a(error, "exception is null");
            Callable callable = g.a.e.b.a_2.a(error);
            g.a.e.b.b_2.a(callable, "errorSupplier is null");
            download = g.a.h.a_2.a(new i_2(callable));
        }
        // Keeps the handle that cancelDownload uses; progress values go to updateProgress, errors
        // to onDownloadError and completion to onDownloadSuccess.
        downloadDisposable = download
                .a(g.a.a.a.b_2.a())
                .a((g.a.d.c_2<Integer>) this::updateProgress,
                        (g.a.d.c_2<Throwable>) this::onDownloadError,
                        this::onDownloadSuccess);
    }

    public final void onDownloadError(Throwable t) {
        // IDLE comes before the callback, as in onDownloadSuccess, so a retry from
        // onDownloadFailed can call start.
        setState(STATE_IDLE);
        Logger.error(TAG, "download failed", t);
        callback.onDownloadFailed(t);
    }

    /**
     * STARTING and RETRYING publish stateInfo as visible, AD_NOT_READY publishes it hidden, and
     * every other state publishes null.
     */
    public final void setState(int state) {
        Logger.debug(TAG, "State changed " + state);
        currentState = state;

        switch (currentState) {
            case STATE_STARTING:
            case STATE_RETRYING:
                stateInfo.visible = true;
                statusLiveData.a(stateInfo);
                break;
            case STATE_AD_NOT_READY:
                stateInfo.visible = false;
                statusLiveData.a(stateInfo);
                break;
            default:
                statusLiveData.a((DownloadStatus) null);
                break;
        }
    }

    public final void notifyDialogDismissed() {
        // Each call posts a new OneShotValue, so repeated dismissals are distinct values.
        dialogLiveData.a(new OneShotValue<>(true));
    }

    /**
     * Builds downloaders that share one PackFileManager; each gets its own listener, handler and
     * state.
     */
    public static class DownloaderFactory {
        public final PackFileManager packStorage;
        public DownloaderFactory(PackFileManager packStorage) {
            this.packStorage = packStorage;
        }
        public VideoAdPackDownloader create(DownloadListener downloadListener) {
            return new VideoAdPackDownloader(packStorage, downloadListener, null);
        }

    }
}
