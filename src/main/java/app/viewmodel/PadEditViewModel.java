/*
 * Keeps the pad edit screen in step with the looper. Streams from conductor, beatLooper and
 * packManager are mirrored into LiveData. segmentSubject, which carries the segment being edited,
 * is combined with the pattern, mask and pad streams to derive the selected steps, the pad color
 * and the active flag. Edits read the looper's patterns through copyPatterns, change them and
 * publish the result on patternSubject, which in turn refreshes the derived values here. All
 * subscriptions live in disposables and end in onCleared.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;

import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.audio.segment.PackManager;
import app.core.common.SingleLiveEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backs the pad edit screen. It mirrors looper and conductor streams into LiveData and tracks the
 * segment being edited in currentSegment.
 */
public class PadEditViewModel extends AppViewModel {
    /**
     * A PublishSubject replays nothing, so only subscribers attached before an emission see it;
     * the constructor subscribes everything before its first onNext.
     */
    public final PublishSubject<Segment> segmentSubject = PublishSubject.create();
    public final MutableLiveData<Set<Integer>> selectedSteps = new MutableLiveData<>();
    public final MutableLiveData<Pad.Color> padColor = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<Pad[]> pagePads = new MutableLiveData<>();
    public final MutableLiveData<Pad[]> otherPagePads = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentStep = new MutableLiveData<>();
    public final MutableLiveData<boolean[]> segmentMask = new MutableLiveData<>();
    public final MutableLiveData<Segment> selectedSegment = new MutableLiveData<>();
    public final MutableLiveData<Set<Segment>> segmentSet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isActive = new MutableLiveData<>();
    public final MutableLiveData<Integer> initialBpm = new MutableLiveData<>();
    public final SingleLiveEvent<Set<Segment>> activeSegments = new SingleLiveEvent<>();

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final BeatLooper beatLooper;
    public final Conductor conductor;
    public final PackManager packManager;

    /**
     * Kept equal to the last segment pushed into segmentSubject; the constructor and selectSegment
     * update both together.
     */
    public Segment currentSegment;

    public PadEditViewModel(Application application, BeatLooper beatLooper, Conductor conductor, PackManager packManager) {
        super(application.getApplicationContext());
        this.beatLooper = beatLooper;
        this.conductor = conductor;
        this.packManager = packManager;

        // setValue must run on the main thread, so each of these streams must emit there.
        disposables.add(packManager.currentPack.subscribe(info -> title.setValue(info.keyboardInfo.displayName)));
        disposables.add(conductor.getPadsSubject(Page.A).subscribe(pagePads::setValue));
        disposables.add(conductor.getPadsSubject(Page.B).subscribe(otherPagePads::setValue));
        disposables.add(beatLooper.stepSubject.subscribe(currentStep::setValue));
        disposables.add(beatLooper.activeSegmentsSubject.subscribe(activeSegments::setValue));
        disposables.add(beatLooper.maskSubject.subscribe(segmentMask::setValue));
        disposables.add(segmentSubject.subscribe(selectedSegment::setValue));
        // Takes only the first bpm above zero and then completes, so later bpm changes never
        // reach initialBpm.
        disposables.add(beatLooper.bpmSubject.filter(bpm -> bpm > 0).take(1).subscribe(initialBpm::setValue));

        // Recomputed whenever the segment or the patterns change, but only after both have emitted
        // once. For patterns [{A0}, {}, {A0, B1}] and segment A0, the result is {0, 2}.
        disposables.add(Observable.combineLatest(
                segmentSubject, beatLooper.patternSubject, (segment, patterns) -> {
                    HashSet<Integer> selected = new HashSet<>();
                    for (int i = 0; i < patterns.size(); i++) {
                        Set<Segment> pattern = patterns.get(i);
                        if (pattern.contains(segment)) {
                            selected.add(i);
                        }
                    }
                    return selected;
                }).subscribe(selectedSteps::setValue));

        // segment.id indexes the pad array of the segment's own page, so it must be below that
        // array's length.
        disposables.add(Observable.combineLatest(
                conductor.getPadsSubject(Page.A), conductor.getPadsSubject(Page.B), segmentSubject,
                (pagePads, otherPagePads, segment) -> {
                    if (segment.page == Page.A) {
                        return pagePads[segment.id].color;
                    } else {
                        return otherPagePads[segment.id].color;
                    }
                }).subscribe(padColor::setValue));

        // Adds two derived streams: segmentSet, the union of all patterns, and isActive, the
        // negation of the mask entry at the current segment's index, so a true mask entry gives
        // false.
        disposables.addAll(
                beatLooper.patternSubject.map(segmentSets -> {
                    Set<Segment> segments = new HashSet<>();
                    for (Set<Segment> segmentSet : segmentSets) {
                        segments.addAll(segmentSet);
                    }
                    return segments;
                }).subscribe(segmentSet::setValue),

                Observable.combineLatest(this.segmentSubject, beatLooper.maskSubject,
                        (segment, mask) -> mask[segment.getIndex()])
                        .subscribe(b -> isActive.setValue(!b)));

        // The first segment is emitted last, after every subscription exists, so all the combined
        // streams above receive it; segment 0 of Page A is the default selection.
        currentSegment = Segment.obtain(Page.A, 0);
        this.segmentSubject.onNext(currentSegment);
    }

    @Override
    public void onCleared() {
        // Disposing ends the subscriptions, and clear then empties the container.
        disposables.dispose();
        disposables.clear();
    }

    public void setBpm(int bpm) {
        // initialBpm took only its first positive value, so this call does not update it; getBpm
        // reads the live value.
        beatLooper.setBpm(bpm);
    }

    // Removes the current segment from every pattern.
    public void removeSegment() {
        // Ignored entirely while the looper is locked.
        if (!beatLooper.restoring) {
            // A pattern shown in page mode is first taken over into the main pattern, so the edit
            // lands on the pattern the user sees.
            beatLooper.applyAlternatePattern();
            List<Set<Segment>> patterns = beatLooper.copyPatterns();
            for (Set<Segment> set : patterns) {
                set.remove(currentSegment);
            }
            // Publishing the edited list refreshes segmentSet and selectedSteps for the current
            // segment.
            beatLooper.patternSubject.onNext(patterns);
            // Removing the segment from every pattern is paired with enableSegment(true), while
            // removing it from one step in toggleStep passes false.
            beatLooper.enableSegment(currentSegment, true);
        }
    }

    public LiveData<Pad.Color> getPadColor() {
        return padColor;
    }

    public LiveData<Boolean> isActiveLive() {
        return isActive;
    }

    public LiveData<Integer> getInitialBpmLive() {
        return initialBpm;
    }

    public LiveData<Integer> getCurrentStepLive() {
        return currentStep;
    }

    public LiveData<Segment> getSegmentLive() {
        return selectedSegment;
    }

    /**
     * Reads the looper field directly, not the initialBpm LiveData.
     */
    public int getBpm() {
        return beatLooper.bpm;
    }

    public LiveData<boolean[]> getSegmentMaskLive() {
        return segmentMask;
    }

    public LiveData<Set<Segment>> getSegmentSetLive() {
        return segmentSet;
    }

    public LiveData<Set<Integer>> getSelectedStepsLive() {
        return selectedSteps;
    }

    public LiveData<Set<Segment>> getActiveSegmentsLive() {
        return activeSegments;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    public void saveLooperState() {
        beatLooper.saveState();
    }

    public void startLooper() {
        beatLooper.start();
    }

    public void stopLooper() {
        beatLooper.stop();
    }

    // Adds the current segment to the given pattern, or removes it if already present.
    public void toggleStep(int step) {
        Page page = currentSegment.page;
        int id = currentSegment.id;
        if (!beatLooper.restoring) {
            // Membership is tested with a newly obtained segment for the same page and id, so step
            // must be a valid index into the pattern list.
            if (beatLooper.copyPatterns().get(step).contains(Segment.obtain(page, id))) {
                if (!beatLooper.restoring) {
                    beatLooper.applyAlternatePattern();
                    Segment segment = Segment.obtain(page, id);
                    List<Set<Segment>> patterns = beatLooper.copyPatterns();
                    patterns.get(step).remove(segment);
                    beatLooper.patternSubject.onNext(patterns);
                    // Only the remove path calls enableSegment; adding a step leaves the segment's
                    // enabled state as it is.
                    beatLooper.enableSegment(segment, false);
                }
            } else if (!beatLooper.restoring) {
                beatLooper.applyAlternatePattern();
                List<Set<Segment>> patterns = beatLooper.copyPatterns();
                patterns.get(step).add(Segment.obtain(page, id));
                beatLooper.patternSubject.onNext(patterns);
            }
        }
    }

    public MutableLiveData<Pad[]> getPagePads(Page page) {
        // Page.A maps to pagePads, and every other page maps to otherPagePads.
        if (page == Page.A) {
            return pagePads;
        } else {
            return otherPagePads;
        }
    }

    /**
     * Reselecting the current segment toggles it in the looper only when it is in some pattern.
     * Choosing another segment first releases that pad when it is in no pattern and a session
     * exists, then makes it current.
     */
    public void selectSegment(Page pageTag, int index) {
        // segmentSet is null until beatLooper.patterns first emits. In that case the segment
        // counts as inactive.
        Set<Segment> segments = segmentSet.getValue();
        boolean active = segments != null && segments.contains(Segment.obtain(pageTag, index));
        // Reselection is matched on page and id, not on object identity.
        if (this.currentSegment.page == pageTag && this.currentSegment.id == index) {
            if (active) {
                beatLooper.toggleSegment(pageTag, index);
            }
        } else {
            if (!active) {
                // The pad is released only while the recorder has an active thread.
                if (conductor.recorder.activeThread != null) {
                    conductor.releaseSegment(pageTag, index, true);
                }
            }
            this.currentSegment = Segment.obtain(pageTag, index);
            // Emitting the new segment recomputes selectedSteps, padColor and isActive for it.
            this.segmentSubject.onNext(currentSegment);
        }
    }
}
