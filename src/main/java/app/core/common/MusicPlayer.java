/*
 * Drives one MediaPlayer through reset, data source, asynchronous prepare and start for keys that
 * subclasses turn into data sources. It reports states and errors to a listener that it casts to
 * MusicListManager. play sets two flags that the prepared callback reads to decide whether to
 * start and to post the progress runnable on the main-looper handler. stop, completion and errors
 * remove that runnable again, and a server-died error swaps in a fresh MediaPlayer.
 */
package app.core.common;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableInt;

import java.io.IOException;

/**
 * Base player that owns one MediaPlayer and reports to one listener. Subclasses only map a key to
 * a data source. Every callback casts listener to MusicListManager, so any listener set here must
 * be of that type.
 */
public abstract class MusicPlayer<KEY> implements PlayerContract<KEY> {
    private static final String TAG = "MusicPlayer";
    public final Handler handler;
    /**
     * Posted to the main-looper handler once playback starts; stopUpdates removes any pending post
     * of it.
     */
    public final Runnable progressRunnable = new ProgressTicker(this);
    public PlayerContract.PlayerListener listener;
    /**
     * Replaced by a new instance when the media server dies, so code should read this field each
     * time rather than keep the old player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from prepareAsync until the prepared or error callback; stop reads it to skip stop()
     * and stopUpdates while preparation is still running.
     */
    public boolean isPreparing = false;
    /**
     * Set by play and cleared by stop; the prepared callback starts playback only if it is still
     * true.
     */
    public boolean playRequested = false;

    public MusicPlayer(Application application) {
        application.getApplicationContext();
        mediaPlayer = new MediaPlayer();
        handler = new Handler(Looper.getMainLooper());
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (isPreparing) {
                Logger.warn(TAG, "Music player prepare failed");
                isPreparing = false;
            }

            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    // After the media server dies the old instance is released and the field
                    // points to a new, idle MediaPlayer.
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    break;
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                default:
                    // ignore.
                    break;
            }

            // dispatch errors
            if (listener != null) {
                PlayerException ex = new PlayerException(what, extra);
                ((MusicListManager) listener).onError(ex);
            }
            stopUpdates();
            return true;
        });
        // If play is still wanted, starts playback and posts the first progress tick. The item at
        // playingIndex then has its visible flag cleared and its duration set to the track length
        // in milliseconds.
        mediaPlayer.setOnPreparedListener(mp -> {
            isPreparing = false;
            if (playRequested) {
                mp.start();
                handler.post(progressRunnable);
            }
            // dispatch player states
            if (listener != null) {
                MusicListManager owner = (MusicListManager) listener;
                int index = owner.playingIndex;
                if (index != -1) {
                    owner.getItemState(index).visible.set(false);
                }
                int duration = mp.getDuration();
                int currentIndex = owner.playingIndex;
                if (currentIndex != -1) {
                    ObservableInt itemDuration = owner.getItemState(currentIndex).duration;
                    itemDuration.set(duration);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                ((MusicListManager) listener).clearPlayingState();
            }
            stopUpdates();
        });
    }

    public final void stopUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Clearing playRequested first means a prepared callback that still arrives will not start
     * playback. reset runs in every case and returns the player to idle.
     */
    public void stop() {
        playRequested = false;
        if (!isPreparing) {
            mediaPlayer.stop();
            stopUpdates();
        }
        mediaPlayer.reset();
    }

    public final void startUpdates() {
        handler.post(progressRunnable);
    }

    public abstract void setSource(KEY key, MediaPlayer mediaPlayer)
            throws IOException;

    /**
     * Resetting first lets a new source be set even while a track plays. The flags are set only
     * after prepareAsync returns, so an IOException from setSource leaves them as they were and
     * goes to the listener instead.
     */
    public void play(KEY sound) {
        try {
            stopUpdates();
            mediaPlayer.reset();
            setSource(sound, mediaPlayer);
            mediaPlayer.prepareAsync();
            isPreparing = true;
            playRequested = true;
        } catch (IOException e) {
            if (listener != null) {
                ((MusicListManager) listener).onError(e);
            }
        }
    }

    /**
     * The message depends on extra only; what does not affect it. For extra MEDIA_ERROR_IO the
     * message is "IO Error", and any code outside the four listed gives "Unknown Error".
     */
    static class PlayerException extends Exception {

        public PlayerException(int what, int extra) {
            super(errorMessage(extra));
        }

        private static String errorMessage(int extra) {
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    return "Timeout";
                case MediaPlayer.MEDIA_ERROR_IO:
                    return "IO Error";
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    return "Malformed";
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    return "Unsupported";
                default:
                    return "Unknown Error";
            }
        }
    }
}
