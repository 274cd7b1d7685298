/*
 * Tracks which item of a list is playing in one shared player and keeps observable state for each
 * item (playing, progress, duration, visible) for the UI. Index -1 means no current item, and -3
 * selects an extra item held outside the list with its own state. updateItems must run before a
 * list index is played, since it fills keys and states; createPlayer must run before play. The
 * manager registers itself as the player's listener, and ProgressTicker reads playingIndex from
 * it.
 */
package app.core.common;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

public class MusicListManager <KEY> implements PlayerContract.PlayerListener {
    public List<? extends KEY> keys;
    /**
     * Parallel to keys: states.get(i) belongs to keys.get(i). The list and its ItemState objects
     * are reused across updates.
     */
    public List<ItemState> states = null;
    public final h.a.a_2<? extends PlayerContract<KEY>> playerProvider;
    public PlayerContract<KEY> player;
    // Key played for index -3, the item that is not part of the list
    public KEY extraKey;
    public final ItemState extraState = new ItemState();
    /**
     * -1 for none, -3 for extraKey, otherwise an index into keys and states.
     */
    public int playingIndex = -1;
    public boolean started = false;
    /**
     * Set by destroy and cleared by createPlayer; play and stopItem return at once while it is
     * set.
     */
    public boolean destroyed;

    public MusicListManager(
            h.a.a_2<? extends PlayerContract<KEY>> playerProvider) {
        this.playerProvider = playerProvider;
    }

    /**
     * Swaps in a new key list and returns states resized to match, keeping existing ItemState
     * objects by position. If a list item was current, its key is looked up in the new list: when
     * found, its state moves to the new position, and when gone, playback stops. With key K at
     * index 2 moving to index 0, slot 0 takes slot 2's values and playingIndex becomes 0.
     */
    public List<ItemState> updateItems(List<? extends KEY> items) {
        int index = -1;
        ItemState playingState = null;

        // -1 and -3 have no entry in keys, so only a list index is looked up.
        if (playingIndex != -1 && playingIndex != -3) {
            KEY key = keys.get(playingIndex);
            index = items.indexOf(key);
            if (index == -1) {
                index = -1;
            }

            // Taken before resizing, so the old state stays reachable even if trimming drops it
            // from the list.
            playingState = states.get(playingIndex);
        } else if (playingIndex == -3){
            // The extra item does not depend on the list, so it stays current across updates.
            index = -3;
        }

        keys = items;
        int itemCount = items.size();
        if (states == null) {
            states = new ArrayList<>(itemCount);
            for (int i = 0; i < itemCount; ++i) {
                states.add(new ItemState());
            }
        } else {
            // Trimming and padding leave surviving ItemState objects in place, so bindings for
            // lower indices keep their objects.
            if (states.size() > itemCount) {
                states.subList(itemCount, states.size()).clear();
            }

            if (states.size() < itemCount) {
                for (int i = states.size(); i < itemCount; ++i) {
                    states.add(new ItemState());
                }
            }
        }

        // Also reached when nothing was current, not only when the current key vanished; a true
        // started flag still stops the player then.
        if (index == -1) {
            if (started) {
                started = false;
                ((MusicPlayer) player).stop();
            }

            playingIndex = -1;
            if (playingState != null) {
                playingState.playing.a(false);
            }
        } else if (index != -3) {
            // The playing item moved: carry its state over to the new position
            ItemState newState = states.get(index);
            // The same object means the item kept its position, so nothing is carried over.
            if (playingState != newState) {
                states.get(index).playing.a(playingState.playing.b);
                states.get(index).duration.b(playingState.duration.b);
                states.get(index).progress.b(playingState.progress.b);
                states.get(index).visible.a(playingState.visible.b);
                playingState.playing.a(false);
            }

            playingIndex = index;
        }

        return states;
    }

    /**
     * Releases the MediaPlayer and detaches this listener but leaves playingIndex and item state
     * alone; a second call returns at once because player is null.
     */
    public void releasePlayer() {
        if (player != null) {
            MusicPlayer musicPlayer = (MusicPlayer) player;
            musicPlayer.mediaPlayer.release();
            musicPlayer.stopUpdates();
            musicPlayer.listener = null;
            player = null;
        }
    }

    /**
     * Clears destroyed, takes a fresh player from the provider and makes this manager its
     * listener; must come before play or togglePlayback.
     */
    public void createPlayer() {
        destroyed = false;
        player = playerProvider.get();
        ((MusicPlayer) player).listener = this;
    }

    /**
     * Same release steps as releasePlayer, but destroyed is set first and the playing state is
     * cleared afterwards; player must be set when this runs.
     */
    public void destroy() {
        destroyed = true;
        MusicPlayer musicPlayer = (MusicPlayer) player;
        musicPlayer.mediaPlayer.release();
        musicPlayer.stopUpdates();
        musicPlayer.listener = null;
        player = null;
        clearPlayingState();
    }

    /**
     * Runs when the current index is played again: it calls the player's stop if started, and
     * otherwise sets playRequested and, unless preparing, starts the MediaPlayer and calls
     * startUpdates. playingIndex then becomes -1, so playing the same index again goes through
     * MusicPlayer.play instead of toggling.
     */
    public final void togglePlayback() {
        if (started) {
            ((MusicPlayer) player).stop();
        } else {
            MusicPlayer musicPlayer = (MusicPlayer) player;
            musicPlayer.playRequested = true;
            // While the player is preparing, only playRequested is set here.
            if (!musicPlayer.isPreparing) {
                musicPlayer.mediaPlayer.start();
                musicPlayer.startUpdates();
            }
        }

        started = !started;
        // Runs before the reset below, while playingIndex still names the item.
        getItemState(playingIndex).playing.a(started);

        playingIndex = -1;
    }

    /**
     * Starts the key at playIndex, or toggles when it is already current. The new item's state
     * gets progress 0, duration 100, playing and visible, and any previous item gets false for
     * playing. With 1 current, play(4) starts key 4 and playingIndex becomes 4.
     */
    public void play(int playIndex) {
        if (destroyed) {
            return;
        }

        if (playingIndex == playIndex) {
            togglePlayback();
            return;
        }

        KEY startKey;
        // -3 uses extraKey, so it works before any list is set.
        if (playIndex == -3) {
            startKey = extraKey;
        } else {
            startKey = keys.get(playIndex);
        }

        ((MusicPlayer) player).play(startKey);

        int lastIndex = playingIndex;
        playingIndex = playIndex;
        ItemState state = getItemState(playingIndex);
        state.playing.a(true);
        state.progress.b(0);
        state.duration.b(100);
        state.visible.a(true);

        // lastIndex -1 has no state; -3 updates extraState.
        if (lastIndex != -1) {
            getItemState(lastIndex).playing.a(false);
        }
        started = true;
    }

    /**
     * Acts only when playIndex is the current item. The player is stopped only if started, but the
     * playing state is cleared either way.
     */
    public void stopItem(int playIndex) {
        if (destroyed) {
            return;
        }

        if (playingIndex == playIndex) {
            if (started) {
                ((MusicPlayer) player).stop();
            }
            clearPlayingState();
        }
    }

    /**
     * -3 maps to extraState. Every other index goes to states, so -1 throws.
     */
    public final ItemState getItemState(int index) {
        if (index == -3) {
            return extraState;
        } else {
            return states.get(index);
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.w("ListMusicManager", "Error occurred while playing music", error);
        clearPlayingState();
    }

    /**
     * Returns at once when no item is current; otherwise resets started, passes false to the
     * item's playing flag and sets playingIndex to -1. It never stops the player, so callers stop
     * it first when needed.
     */
    public final void clearPlayingState() {
        if (playingIndex == -1) {
            return;
        }

        started = false;

        getItemState(playingIndex).playing.a(started);

        playingIndex = -1;
    }

    /**
     * Observable fields bound for each list row; the instances are reused across updateItems
     * calls.
     */
    public static class ItemState {
        public final ObservableBoolean playing = new ObservableBoolean(false);
        public final ObservableInt progress = new ObservableInt(0);
        public final ObservableInt duration = new ObservableInt(0);
        public final ObservableBoolean visible = new ObservableBoolean(false);
    }

    /**
     * Pairs an item with its ItemState.
     */
    public static class StatefulItem<T> {
        public final ItemState state;
        public final T item;

        public StatefulItem(ItemState state, T item) {
            this.state = state;
            this.item = item;
        }
    }
}
