/*
 * Maps each loaded sound id to a name and each played stream id to its sound, so later volume and
 * stop calls can be logged under that sound's name.
 */
package app.audio.segment;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's sound pool shadow, also keeping what the pool is told per stream: each play gets
 * its own stream id; plays, volume changes and stops are logged by the stream's sound, named by
 * its path, or "fd@offset" for asset loads.
 */
@Implements(SoundPool.class)
public class PadSoundPool extends ShadowSoundPool {
    public final Map<Integer, String> sounds = new HashMap<>();
    public final Map<Integer, String> streams = new HashMap<>();
    public final List<String> log = new ArrayList<>();
    private int nextSound = 1000;
    private int nextStream = 0;

    @Override
    @Implementation
    protected int load(String path, int priority) {
        // Path loads keep the base shadow's id, which is then mapped to the path.
        int id = super.load(path, priority);
        sounds.put(id, path);
        return id;
    }

    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        // Ids for descriptor loads are counted here from 1001, not by the base shadow.
        sounds.put(++nextSound, "fd@" + offset);
        return nextSound;
    }

    @Override
    @Implementation(minSdk = 34)
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int player) {
        super._play(soundId, left, right, priority, loop, rate, player);
        streams.put(++nextStream, sounds.get(soundId));
        // A nonzero loop count logs "loop" and zero logs "play". Stream ids count from 1.
        log.add((loop == 0 ? "play " : "loop ") + sounds.get(soundId));
        return nextStream;
    }

    @Implementation
    protected void _setVolume(int stream, float left, float right) {
        // Only the left volume is logged. A stream id never returned by _play is logged as null.
        log.add("volume " + streams.get(stream) + " " + left);
    }

    @Implementation
    protected void stop(int stream) {
        log.add("stop " + streams.get(stream));
    }
}
