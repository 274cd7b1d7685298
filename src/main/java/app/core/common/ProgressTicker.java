/*
 * Runnable that reposts itself every 200 ms and writes the player's current position into the
 * current item's progress field.
 */
package app.core.common;

import androidx.databinding.ObservableInt;

public class ProgressTicker implements Runnable {
    public final MusicPlayer player;

    public ProgressTicker(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        PlayerContract.PlayerListener listener = player.listener;
        int position = player.mediaPlayer.getCurrentPosition();
        // Casts the listener to MusicListManager and reads its playingIndex, so it must run only
        // while an item is current.
        ObservableInt progress = ((MusicListManager)listener).getItemState(
                ((MusicListManager)listener).playingIndex).progress;
        // progress.a() is called only when the position differs from progress.b.
        if (position != progress.b) {
            progress.b = position;
            progress.a();
        }

        // Reposting happens on every run, so the ticker keeps going until something removes it
        // from the handler.
        player.handler.postDelayed(this, 200);
    }
}
