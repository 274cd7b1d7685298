package app.audio.segment;

import com.brarato.mixdj.pojos.Segment;

import java.util.Set;

/**
 * Runs one looper step: advances the step, picks the segments to fire, then reschedules itself
 * after beatDelayMs.
 */
public class BeatTickRunnable implements Runnable {
    
    public final BeatLooper beatLooper;
    
    public BeatTickRunnable(BeatLooper beatLooper) {
        this.beatLooper = beatLooper;
    }
    
    @Override
    public void run() {
        final BeatLooper beatLooper = BeatTickRunnable.this.beatLooper;
    
        // Example: step 31 wraps to 0, so the pattern repeats every 32 steps.
        beatLooper.currentStep = (beatLooper.currentStep + 1) % BeatLooper.CELL_COUNT; // all of the beat steps.
        BeatTickRunnable.this.beatLooper.stepSubject.a(BeatTickRunnable.this.beatLooper.currentStep);
        Set<Segment> currentSet = BeatTickRunnable.this.beatLooper.currentPattern().get(BeatTickRunnable.this.beatLooper.currentStep);
        BeatTickRunnable.this.beatLooper.activeSet.clear();
    
        int beatCount;
        for (beatCount = 0; beatCount < BeatLooper.SEGMENT_COUNT; ++beatCount) {
            BeatTickRunnable.this.beatLooper.stepSegments[beatCount] = null;
        }
    
        // Only segments whose segmentMask entry is true are kept; all other indices stay null.
        for (final Segment segment : currentSet) {
            if (BeatTickRunnable.this.beatLooper.segmentMask[segment.getIndex()]) {
                BeatTickRunnable.this.beatLooper.stepSegments[segment.getIndex()] = segment;
            }
        }
    
        // Scanned by ascending index. A kept segment removes every other segment in its conflict
        // list, and one already removed no longer removes others. conflictingSegments needs an
        // entry for every index.
        for (beatCount = 0; beatCount < BeatTickRunnable.this.beatLooper.stepSegments.length; ++beatCount) {
            if (BeatTickRunnable.this.beatLooper.stepSegments[beatCount] != null) {
                for (Segment segment : BeatTickRunnable.this.beatLooper.conflictingSegments.get(beatCount)) {
                    final int index = segment.getIndex();
                    if (index == beatCount) continue;
    
                    BeatTickRunnable.this.beatLooper.stepSegments[index] = null;
                }
            }
        }
    
        // Fires in index order, after conflicts are resolved.
        for (Segment segment : BeatTickRunnable.this.beatLooper.stepSegments) {
            if (segment != null) {
                BeatTickRunnable.this.beatLooper.activeSet.add(segment);
                BeatTickRunnable.this.beatLooper.segmentListener.onSegment(segment);
            }
        }
    
        BeatTickRunnable.this.beatLooper.activeSegmentsSubject.a(BeatTickRunnable.this.beatLooper.activeSet);
        BeatTickRunnable.this.beatLooper.handler.postDelayed(this, BeatTickRunnable.this.beatLooper.beatDelayMs); // schedule the next step until stopped
    }
}
