/*
 * Plays one step of BeatLooper per run and reschedules itself on the looper's handler, reading and
 * writing the looper's fields directly. currentStep advances first, so after a start at step 0 the
 * first tick plays step 1.
 */
package app.audio.segment;

import com.brarato.mixdj.pojos.Segment;

import java.util.Set;

public class BeatTickRunnable implements Runnable {
    
    public final BeatLooper beatLooper;
    
    public BeatTickRunnable(BeatLooper beatLooper) {
        this.beatLooper = beatLooper;
    }
    
    @Override
    public void run() {
        beatLooper.currentStep = (beatLooper.currentStep + 1) % BeatLooper.CELL_COUNT; // all of the beat steps.
        beatLooper.stepSubject.a(beatLooper.currentStep);
        Set<Segment> currentSet = beatLooper.currentPattern().get(beatLooper.currentStep);
        beatLooper.activeSet.clear();
    
        int slot;
        for (slot = 0; slot < BeatLooper.SEGMENT_COUNT; ++slot) {
            beatLooper.stepSegments[slot] = null;
        }
    
        for (final Segment segment : currentSet) {
            if (beatLooper.segmentMask[segment.getIndex()]) {
                beatLooper.stepSegments[segment.getIndex()] = segment;
            }
        }
    
        // Conflicts resolve in ascending slot order. If slots 2 and 5 are both set and slot 2's
        // entry lists segment 5, slot 5 is cleared, so when the loop reaches 5 it removes nothing.
        for (slot = 0; slot < beatLooper.stepSegments.length; ++slot) {
            if (beatLooper.stepSegments[slot] != null) {
                for (Segment segment : beatLooper.conflictingSegments.get(slot)) {
                    final int index = segment.getIndex();
                    if (index == slot) continue;
    
                    beatLooper.stepSegments[index] = null;
                }
            }
        }
    
        // Survivors go to segmentListener in index order, so segmentListener must be set before
        // the first tick.
        for (Segment segment : beatLooper.stepSegments) {
            if (segment != null) {
                beatLooper.activeSet.add(segment);
                beatLooper.segmentListener.onSegment(segment);
            }
        }
    
        beatLooper.activeSegmentsSubject.a(beatLooper.activeSet);
        beatLooper.handler.postDelayed(this, beatLooper.beatDelayMs); // schedule the next step until stopped
    }
}
