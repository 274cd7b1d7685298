/*
 * Routes pad presses between SegmentPlayer, Recorder and BeatLooper for two pages of 12 pads,
 * where a pad's index is page ordinal × 12 + id, so page B pad 3 is index 15. loadPack must run
 * first: it stores each page's pads, builds the conflict-group table, publishes the pads, hands
 * the pack to the recorder and player, and resets the looper along with its alternate drum pattern
 * and page masks. Pressing a pad first mutes every pad in its conflict group; a long-pressed pad
 * instead loops its sound until stopSegment. While recording, presses, releases, loop starts and
 * loop ends go to the active session.
 */
package app.audio.segment;

import com.brarato.mixdj.pojos.KeyboardInfo;
import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;

import app.core.common.IntRingBuffer;
import app.core.common.Logger;
import app.recording.Recorder;

import g.a.a.a.b_2;
import g.a.h_2;
import g.a.j.c_2;
import g.a.j.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Conductor {
	public final SegmentPlayer soundPlayer;
	public final BeatLooper beatLooper;
	public final Recorder recorder;
	public final e_2<Pad[]> padsSubjectA = c_2.b(1);
	public final e_2<Pad[]> padsSubjectB = c_2.b(1);
	/**
	 * One entry per pad index, holding the unmodifiable set of the conflict group that contains
	 * the pad, so the set includes the pad itself; pads outside any group map to an empty set.
	 */
	public ArrayList<Set<Segment>> conflictSegments;
	public Pad[] pagePadsA, pagePadsB;

	public Conductor(
			SegmentPlayer soundPlayer,
			Recorder recorder,
			BeatLooper beatLooper) {
		this.soundPlayer = soundPlayer;
		this.recorder = recorder;
		this.beatLooper = beatLooper;
	}

	/**
	 * Serves as the looper's segmentListener; unlike playSegment, it always releases conflicts
	 * with recording on and always reports the press to the recorder.
	 */
	public void playSegmentFromLooper(Segment segment) {
		Page page = segment.page;
		int id = segment.id;
		if(pagePadsA != null) {
			releaseSegment(page, id, true);
			soundPlayer.playSegment(page, id);
			recorder.segmentPressed(page, id);
		}
	}

	public void playSegment(Page page, int id, boolean record) {
		if(pagePadsA == null) {
			return;
		}
		Pad[] pads = page == Page.A ? pagePadsA : pagePadsB;
		Logger
				.debug("Conductor", "Playing Segment " + page.toString() + " id " + id + " record: " +
						record + " isLongPressing: " + pads[id].isLongPressing);

		// when a segment is not yet in the state of playing, and it is long pressed, need to
		// play without release other segments
		if(pads[id].isLongPressing) {
			int conflictCount = conflictSegments.get(page.ordinal() * 12 + id).size();
			// a looped segment must not have conflict pads
			if(conflictCount != 0) {
				throw new RuntimeException("loop segments have conflict pads");
			}
			// While the player is loading, the sound is skipped, but the loop is still recorded.
			if(!soundPlayer.loading) {
				int index = page.ordinal() * 12 + id;
				int soundId = soundPlayer.loadedIds.get(index).intValue();
				// loop = -1 repeats the sound until it is stopped
				int streamId = soundPlayer.soundPool.play(soundId, 1.0F, 1.0F, 1, -1, 1.0F);
				// Storing the stream id lets stopSegment stop it later, and lets releaseSegment or
				// stopAllSegments mute it.
				soundPlayer.streamIds[index] = streamId;
			}
			if(record) {
				Recorder.RecordingThread session = recorder.activeThread;
				if(session != null) {
					Recorder.RecordWriterThread.beginLoop(session.writer, page, id);
				}
			}
		} else {
			// A normal press releases the conflict group, which includes this pad, so the pad's
			// earlier stream is muted before the new one starts.
			releaseSegment(page, id, record);
			soundPlayer.playSegment(page, id);
			if(record) {
				recorder.segmentPressed(page, id);
			}
		}
	}

	/**
	 * Only long-pressed pads are acted on. The page's pads are read without a null check, so
	 * loadPack must have run first.
	 */
	public void stopSegment(Page page, int id, boolean record) {
		Logger
				.debug("Conductor", "Stop Segment " + page.toString() + " id " + id + " record: " +
						record);
		Pad[] pads = page == Page.A ? pagePadsA : pagePadsB;
		if(pads[id].isLongPressing) {
			if(!soundPlayer.loading) {
				int index = page.ordinal() * 12 + id;
				soundPlayer.soundPool.stop(soundPlayer.streamIds[index]);
				soundPlayer.streamIds[index] = 0;
			}
		}
		if(record && pads[id].isLongPressing) {
			Recorder.RecordingThread session = recorder.activeThread;
			if(session != null) {
				session.writer.endLoop(page, id);
			}
		}
	}

	public h_2<Pad[]> getPadsSubject(Page page) {
		switch(page) {
			case A:
				return padsSubjectA;
			case B:
				return padsSubjectB;
			default:
				throw new AssertionError();
		}
	}

	/**
	 * Streams are muted by setting their volume to zero rather than stopped. While the player is
	 * loading, stream ids are left alone, but releases are still recorded.
	 */
	public final void releaseSegment(Page page, int id, boolean record) {
		Set<Segment> padsToRelease = conflictSegments.get(page.ordinal() * 12 + id);
		for(Segment segment : padsToRelease) {
			Page segmentPage = segment.page;
			int segmentId = segment.id;
			if(!soundPlayer.loading) {
				int index = segmentPage.ordinal() * 12 + segmentId;
				int streamId = soundPlayer.streamIds[index];
				if(streamId != 0) {
					soundPlayer.soundPool.setVolume(streamId, 0.0F, 0.0F);
				}
				soundPlayer.streamIds[index] = 0;
			}
			if(record) {
				Page releasedPage = segment.page;
				int releasedId = segment.id;
				Recorder.RecordingThread session = recorder.activeThread;
				if(session != null && !session.finished) {
					// The time is read now, before posting, so the recorded release time is the
					// moment of the call and not the moment the session's handler runs.
					long time = session.clock.elapsedMillis();
					session.handler.post(() -> session.releaseSegment(releasedPage, releasedId, time));
				}
			}
		}
	}

	/**
	 * Refuses while recorder.activeThread is set, because the recorder's packInfo is replaced
	 * further down.
	 */
	public void loadPack(PackFileInfo packInfo) throws IOException {
		if(recorder.activeThread != null) {
			throw new IllegalStateException("can not loadPack while recording is in progress.");
		}
		KeyboardInfo.PageInfo pageInfoA = findPageInfo(packInfo, Page.A);
		KeyboardInfo.PageInfo pageInfoB = findPageInfo(packInfo, Page.B);

		pagePadsA = pageInfoA.pads;
		pagePadsB = pageInfoB.pads;

		// process pack's conflict-pad relations.
		ArrayList<Set<Segment>> packConflictSegments = new ArrayList<>(
				Collections.nCopies(BeatLooper.SEGMENT_COUNT, (Set<Segment>) null));
		// Every pad of a group points to the same set object. A pad listed in two groups throws;
		// for example, groups {0, 1} and {1, 5} fail on pad 1.
		for(Set<Integer> conflictGroup : packInfo.keyboardInfo.conflictPads) {
			Set<Segment> padsGroup = new HashSet<>();
			for(int padIndex : conflictGroup) {
				padsGroup.add(Segment.obtainByIndex(padIndex));
			}
			padsGroup = Collections.unmodifiableSet(padsGroup);
			for(Segment pad : padsGroup) {
				if(packConflictSegments.get(pad.getIndex()) != null) {
					throw new RuntimeException("packs " + packInfo.name + " contains duplicate conflict pads");
				}
				packConflictSegments.set(pad.getIndex(), padsGroup);
			}
		}
		// pads without conflict pads get an empty set
		for(int i = 0, size = packConflictSegments.size(); i < size; i++) {
			if(packConflictSegments.get(i) == null) {
				packConflictSegments.set(i, Collections.<Segment>emptySet());
			}
		}

		conflictSegments = packConflictSegments;

		// notify the page's pads
		padsSubjectA.a(pagePadsA);
		padsSubjectB.a(pagePadsB);

		recorder.packInfo = packInfo;
		soundPlayer.loadPack(packInfo);

		// reset the looper for the new pack
		beatLooper.setUseAlternatePattern(false);
		List<Set<Segment>> activeSegments = beatLooper.currentPattern();
		for(Set<Segment> active : activeSegments) {
			active.clear();
		}
		beatLooper.patternSubject.a(activeSegments);
		beatLooper.currentStep = 0;
		beatLooper.stepSubject.a(Integer.valueOf(beatLooper.currentStep));
		Arrays.fill(beatLooper.segmentMask, true);
		beatLooper.maskSubject.a(beatLooper.segmentMask);
		KeyboardInfo keyboardInfo = packInfo.keyboardInfo;
		beatLooper.defaultBpm = keyboardInfo.bpm;

		// The looper gets its own table, built the same way but as a separate list from
		// conflictSegments; its duplicate error names displayName instead.
		ArrayList<Set<Segment>> looperConflictSegments = new ArrayList<>(
				Collections.nCopies(BeatLooper.SEGMENT_COUNT, (Set<Segment>) null));
		for(Set<Integer> conflictGroup : keyboardInfo.conflictPads) {
			Set<Segment> padsGroup = new HashSet<>();
			for(int padIndex : conflictGroup) {
				padsGroup.add(Segment.obtainByIndex(padIndex));
			}
			padsGroup = Collections.unmodifiableSet(padsGroup);
			for(Segment pad : padsGroup) {
				if(looperConflictSegments.get(pad.getIndex()) != null) {
					throw new RuntimeException("packs " + keyboardInfo.displayName + " contains duplicate conflict pads");
				}
				looperConflictSegments.set(pad.getIndex(), padsGroup);
			}
		}
		for(int i = 0; i < looperConflictSegments.size(); i++) {
			if(looperConflictSegments.get(i) == null) {
				looperConflictSegments.set(i, Collections.<Segment>emptySet());
			}
		}
		beatLooper.conflictingSegments = looperConflictSegments;
		beatLooper.stateKey = packInfo.name;

		// build the 32-step drum pattern; null when a page has no drum data
		List<Set<Segment>> beatPattern = new ArrayList<>(BeatLooper.CELL_COUNT);
		List<Set<Segment>> beatSteps = new ArrayList<>(BeatLooper.CELL_COUNT);
		for(int i = 0; i < BeatLooper.CELL_COUNT; i++) {
			Set<Segment> step = new HashSet<>(BeatLooper.SEGMENT_COUNT);
			beatPattern.add(Collections.unmodifiableSet(step));
			beatSteps.add(step);
		}
		for(KeyboardInfo.PageInfo pageInfo : keyboardInfo.pageInfos) {
			// One page without drum data makes the whole pattern null, and steps already filled
			// from earlier pages are dropped with it.
			if(pageInfo.drumBeats == null || pageInfo.drumIntervals == null) {
				beatPattern = null;
				break;
			}
			int[] drumBeats = pageInfo.drumBeats;
			float[] drumIntervals = pageInfo.drumIntervals;
			Page page = pageInfo.page;
			int step = 0;
			int beat = 0;
			// Beats are taken cyclically from drumBeats, and drumIntervals is read at the same
			// position. For beats {2, 5} and intervals {0.5, 0.25}, step 0 gets pad 2, step 2 gets
			// pad 5, step 3 gets pad 2 and step 5 gets pad 5.
			while(step < BeatLooper.CELL_COUNT) {
				beatSteps.get(step).add(Segment.obtain(page, drumBeats[beat]));
				// Each interval advances 4 steps per unit; for example, 0.5 moves 2 steps. An
				// interval below 0.25 would add nothing after truncation, so it moves one step.
				step = Math.max(step + 1, (int) (drumIntervals[beat] * 4.0F + step));
				beat = (beat + 1) % drumBeats.length;
			}
		}
		beatLooper.alternatePattern = beatPattern;

		List<Set<Segment>> pattern = beatLooper.alternatePattern;
		if(pattern == null) {
			beatLooper.pageMasks = null;
		} else {
			// on each page, disable the pattern's pads that belong to the other page
			Map<Page, boolean[]> pageMasks = new EnumMap<>(Page.class);
			Page[] pages = Page.values();
			boolean[] inPattern = new boolean[BeatLooper.SEGMENT_COUNT];
			for(Set<Segment> step : pattern) {
				for(Segment segment : step) {
					inPattern[segment.getIndex()] = true;
				}
			}
			for(Page page : pages) {
				boolean[] mask = new boolean[BeatLooper.SEGMENT_COUNT];
				Arrays.fill(mask, true);
				for(int i = 0; i < BeatLooper.SEGMENT_COUNT; i++) {
					if(inPattern[i] && (i >= 12 ? Page.B : Page.A) != page) {
						mask[i] = false;
					}
				}
				pageMasks.put(page, mask);
			}
			beatLooper.pageMasks = pageMasks;
		}
		beatLooper.hasAlternatePatternSubject.a(Boolean.valueOf(beatLooper.alternatePattern != null));

		String packName = packInfo.name;
		// If a previous load handle exists and b() returns false, c() is called on it before the
		// field is overwritten with this pack's load.
		g.a.b.c_2 loadDisposable = beatLooper.loadDisposable;
		if(loadDisposable != null && !loadDisposable.b()) {
			beatLooper.loadDisposable.c();
		}
		// The BPM is set to -1 and restoring is raised before the saved state for this pack name
		// is requested; the three callbacks go to restoreState, onStateLoadError and resetBpm.
		beatLooper.setBpm(-1);
		beatLooper.restoring = true;
		beatLooper.loadDisposable = beatLooper.looperStateStore.loadLooperState(packName).a(b_2.a()).a(
				result -> beatLooper.restoreState(result),
				error -> beatLooper.onStateLoadError(error),
				() -> beatLooper.resetBpm());
	}

	/**
	 * Returns the first page info whose page matches; a pack without that page throws
	 * AssertionError.
	 */
	public static KeyboardInfo.PageInfo findPageInfo(PackFileInfo packInfo, Page page) {
		for(KeyboardInfo.PageInfo pageInfo : packInfo.keyboardInfo.pageInfos) {
			if(pageInfo.page == page) {
				return pageInfo;
			}
		}
		throw new AssertionError();
	}

	/**
	 * Only broadcast false is supported. Nothing happens while the player is loading; otherwise
	 * every tracked stream is muted, each recent stream from readIndex up to but not including
	 * writeIndex is silenced, and the ring buffer is emptied.
	 */
	public void stopAllSegments(boolean broadcast) {

		if(broadcast) {
			throw new UnsupportedOperationException("currently recorder does not support stop single segments");
		}
		if(!soundPlayer.loading) {
			for(int i = 0; i < soundPlayer.streamIds.length; i++) {
				int streamId = soundPlayer.streamIds[i];
				if(streamId != 0) {
					soundPlayer.soundPool.setVolume(streamId, 0.0F, 0.0F);
					soundPlayer.streamIds[i] = 0;
				}
			}
			IntRingBuffer recent = soundPlayer.recentStreams;
			IntRingBuffer.IntSink silencer = recentStream -> soundPlayer.silence(recentStream);
			for(int i = recent.readIndex; i != recent.writeIndex; i = recent.wrapIndex(i + 1)) {
				silencer.accept(recent.buffer[i]);
			}
			soundPlayer.recentStreams.clear();
		}
	}
}
