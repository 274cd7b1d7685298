package app.audio.segment;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Page;

import app.core.common.IntRingBuffer;
import app.core.common.Logger;

import g.a.a.a.b_2;
import g.a.d.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds 24 sound ids in loadedIds, page A's 12 first and then page B's 12; playSegment reads them
 * back as ordinal * 12 + index.
 */
public class SegmentPlayer {

    public final PackAssetReader packAssetReader;
    public final List<Integer> loadedIds = new ArrayList<>(12);
    public final IntRingBuffer recentStreams = new IntRingBuffer(100);
    /**
     * One slot per loaded sound; each slot keeps the stream id of the last play from that sound.
     */
    public final int[] streamIds = new int[24];
    public final SoundPool soundPool;
    public boolean loading = false;
    public PackFileInfo pendingPack;

    public SegmentPlayer(PackAssetReader packAssetReader) {
        this.packAssetReader = packAssetReader;
        // 24 simultaneous streams, so every loaded sound can sound at once.
        soundPool = new SoundPool(24, AudioManager.STREAM_MUSIC, 0);
    }


    /**
     * On other API levels the old sounds are unloaded and the new ones loaded on the calling
     * thread before this returns.
     */
    public void loadPack(PackFileInfo pack) throws IOException {
        // On API 23 packs load asynchronously; a pack requested during a load waits until that load completes.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.M) {
            if (loading) {
                pendingPack = pack;
                return;
            }
            loading = true;
            loadAsync(pack, loadedIds);
            return;
        }

        // Unload the current sounds.
        unloadAll(loadedIds);
        loadedIds.clear();
        if (pack.isAsset) {
            loadAssetPages(pack, loadedIds);
        } else {
            loadFilePages(pack, loadedIds);
        }

    }

    public final void loadFilePages(PackFileInfo pack, List<Integer> target) {

        for (int i = 0; i < 12; i++) {
            target.add(soundPool.load(packAssetReader.resolveWavPath(pack, Page.A, i), 1));
        }
        for (int i = 0; i < 12; i++) {
            target.add(soundPool.load(packAssetReader.resolveWavPath(pack, Page.B, i), 1));
        }
    }

    /**
     * loadedIds is not touched here; it is replaced only in onAsyncLoaded, after the background
     * load finishes.
     */
    public final void loadAsync(final PackFileInfo pack, final List<Integer> target) {
        // Reloads a copy of the ids in the background; the new ids are handed to onAsyncLoaded.
        final List<Integer> workList = new ArrayList<>(target);
        g.a.n.a(() -> {
            unloadAll(workList);
            workList.clear();
            if (pack.isAsset) {
                loadAssetPages(pack, workList);
            } else {
                loadFilePages(pack, workList);
            }
            return workList;
        })
                .b(g.a.i.b_2.a())
                .a(b_2.a())
                .a((c_2<List<Integer>>) this::onAsyncLoaded, error -> {
                    Logger.warn("SegmentPlayer", "Async Load Failed", error);
                    loading = false;
                });
    }

    public final void unloadAll(List<Integer> list) {
        for (Integer soundId : list) {
            soundPool.unload(soundId);
        }
    }

    /**
     * With a pack still pending, the ids just loaded are passed on to be unloaded by the next
     * load, and loading stays true until no pack is pending.
     */
    public final void onAsyncLoaded(List<Integer> targetList) {
        if (pendingPack != null) {
            Logger.debug("SegmentPlayer", "Pending pack detected, loading pending pack " + pendingPack.name);
            loadAsync(pendingPack, targetList);
            pendingPack = null;
        } else {
            Logger.debug("SegmentPlayer", "Async Load Completed");
            loadedIds.clear();
            loadedIds.addAll(targetList);
            loading = false;
        }
    }

    /**
     * An IOException from openWavFd stops the loop, leaving target only partly filled. The pool
     * keeps its own copy of each descriptor, so each one is closed once loaded.
     */
    public final void loadAssetPages(PackFileInfo pack, List<Integer> target) throws IOException {
        for (int i = 0; i < 12; i++) {
            try (AssetFileDescriptor fd = packAssetReader.openWavFd(pack, Page.A, i)) {
                target.add(soundPool.load(fd, 1));
            }
        }
        for (int i = 0; i < 12; i++) {
            try (AssetFileDescriptor fd = packAssetReader.openWavFd(pack, Page.B, i)) {
                target.add(soundPool.load(fd, 1));
            }
        }
    }

    public void playSegment(Page page, int index) {
        // While loading, loadedIds may still hold ids that are being unloaded, so the play is
        // dropped.
        if (loading) {
            return;
        }
        // For a page with ordinal 1 and index 3 this gives 15; an index outside 0..11 reaches the
        // other page's slot or runs past the list.
        int idx = page.ordinal() * 12 + index;
        int sampleId = loadedIds.get(idx);
        int streamId = soundPool.play(sampleId, 1, 1, 1, 0, 1);
        streamIds[idx] = streamId;
        // If the buffer rejects the stream, advance its read index and offer it again.
        if (!recentStreams.offer(streamId)) {
            if (recentStreams.writeIndex != recentStreams.readIndex) {
                recentStreams.readIndex = recentStreams.wrapIndex(recentStreams.readIndex + 1);
            }
            recentStreams.offer(streamId);
        }
    }

    public void silence(int streamId) {
        soundPool.setVolume(streamId, 0, 0);
    }
}
