/*
 * Runs a rhythm tutorial on the main thread. The constructor validates the single-press and
 * long-press beat maps, merges them into a map from beat position to notes, and converts the song
 * length to milliseconds using the tempo. start clears the current state, moves to PLAY_WAITING
 * and calls advanceBeat, which steps beatIndex through the sorted beat times and publishes each
 * beat's required keys to the listener. ProgressTimer and PreviewPlayer re-post themselves on the
 * shared handler to report progress and replay notes, and GraceTimer's expiry ends play through
 * onPlayEnd. ScoreJudge, or LenientJudge under lenient scoring, scores each press by how far its
 * gap from the key's previous press strays from the expected gap.
 */
package app.audio.segment;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import app.core.common.Clock;
import app.core.common.Logger;
import app.core.common.ObservableValue;

import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.TutorialFileInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class TutorialManager {

    /** Delay between progress updates */
    public static long frameDelay = ValueAnimator.getFrameDelay();

    /**
     * Bound to the main looper. The timers, preview steps and finishTask are all posted here, so
     * their runs happen one at a time on the main thread.
     */
    public final Handler         handler;
    public final ScoreJudge      scorer;
    public final KeyTracker      keyTracker;
    public final ProgressTimer   progressTimer;
    public final GraceTimer      graceTimer;
    /**
     * Milliseconds, chosen from longGrace: 1000 when set, otherwise 100.
     */
    public final long            graceDuration;
    public final TutorialParams.TutorialOptions options;

    public final TutorialListener      listener;
    /**
     * Keyed by beat position, not milliseconds. Single presses sit at running sums of the
     * intervals, and long presses sit at their start beat. There is one entry per distinct
     * position.
     */
    public final Map<Float, List<BeatNote>>
            notesByTime;
    /**
     * The keys of notesByTime in ascending order. Long-press end beats are not keys, so they are
     * not steps here. beatIndex indexes into this list.
     */
    public final ArrayList<Float>      beatTimes;
    public final TutorialFileInfo      tutorialInfo;
    public ObservableValue<TutorialState>
            state = new ObservableValue<>(new g.a.j.a_2<>());
    public final PreviewPlayer         previewPlayer;
    public final Clock                 clock;
    /**
     * Milliseconds per beat, 60000 / bpm; 120 bpm gives 500.
     */
    public final float                 beatDurationMs;
    /**
     * Song length in milliseconds: beatDurationMs times the last beat reached by either map.
     * Progress is elapsed time divided by this value.
     */
    public final float                 totalDuration;
    /**
     * A single Runnable instance, so removeCallbacks in cleanupState cancels exactly the task that
     * advanceBeat posted.
     */
    public final Runnable              finishTask;

    /**
     * Set to -1 by start so that the first advanceBeat lands on 0. It reaches beatTimes.size()
     * once every beat has been passed.
     */
    public int                 beatIndex;
    public float               currentBeat;
    public final b.f.j_2<Float>     holdEndBeats   = new b.f.j_2<>(10);
    /**
     * Notes of the current beat, refilled by advanceBeat.
     */
    public final List<BeatNote> activeNotes    = new ArrayList<>();
    /**
     * Keys of the current beat. They are cleared on each advance and by cleanupState, and
     * listeners only ever receive requiredKeysView.
     */
    public final Set<Integer>   requiredKeys   = new HashSet<>();
    /**
     * A live read-only view. Listeners see later changes to requiredKeys without being handed a new
     * set.
     */
    public final Set<Integer>   requiredKeysView = Collections.unmodifiableSet(requiredKeys);

    /**
     * A preview step: SINGLE for a single press, and PRESS followed later by RELEASE to bracket a
     * long press.
     */
    static class KeyEvent {

        enum KeyAction { SINGLE, PRESS, RELEASE }

        public final int       key;
        public final KeyAction action;

        public KeyEvent(int key, KeyAction action) {
            this.key = key;
            this.action = action;
        }
    }

    /**
     * Per-key state, one per key slot. When keys are locked, advanceBeat marks the coming beat's
     * keys pressed and stamps them with the clock time they are due.
     */
    public static class KeyState {
        public boolean pressed;
        public long    timestamp;
    }

    /**
     * state is 1 for a press and -1 for a release, as filled in by KeyTracker.press and
     * KeyTracker.release. The initial event has 0.
     */
    public static class KeyPressEvent {
        public int key;
        public int state;
    }

    /**
     * Clock and settings a tutorial works with.
     */
    public static class TutorialParams {

        /** Clock provider */
        public final Clock clock;
        /** Settings provider */
        public final AbTestManager settings;

        /**
         * @param clock    Clock provider
         * @param settings Settings provider
         */
        public TutorialParams(Clock clock, AbTestManager settings) {
            this.clock = clock;
            this.settings = settings;
        }

        /**
         * The constructor sets lockKeys and keyFeedback from its arguments. The remaining flags
         * start false and minScore starts at 0.
         */
        public static class TutorialOptions {

            public boolean lockKeys;
            public boolean keyFeedback;

            /** Enables grace period */
            public boolean graceEnabled;
            public boolean autoStart;
            /** Enables longer grace duration */
            public boolean longGrace;
            public boolean lenientScoring;

            /** The minimum score the scorer reports */
            public int minScore;

            public TutorialOptions(boolean lockKeys, boolean keyFeedback) {
                this.lockKeys = lockKeys;
                this.keyFeedback = keyFeedback;
                graceEnabled = false;
                minScore = 0;
            }
        }
    }

    /**
     * IDLE is set after construction and by finish, onPlayEnd and restart. PLAY_WAITING is set by
     * start, PREVIEWING by PreviewPlayer.start, PLAY_GRACE_PERIOD by onPlayEnd, and
     * PLAY_GRACE_FINISHING by advanceBeat once it passes the last beat during the grace period.
     */
    public enum TutorialState {

        IDLE, PLAY_WAITING, PLAYING, PREVIEWING, PLAY_GRACE_PERIOD, PLAY_GRACE_FINISHING

    }

    /**
     * onProgress receives per mille values from 0 to 1000. Every onKeysChanged call in this class
     * passes requiredKeysView.
     */
    public interface TutorialListener {
        void onReset();
        void onScore(int score);
        void onKeyPress(Page page, int key, boolean highlight, boolean hold);
        void onKeyRelease(Page page, int key, boolean highlight);
        void onKeysChanged(Set<Integer> keys);
        void onProgress(int progress);
        void onFinished();
        void onPreviewEnd();
    }

    /**
     * A key to be pressed at a beat.
     */
    public static class BeatNote {
        /**
         * Indexes 12-slot arrays, so it must lie in 0..11.
         */
        public final int      key;
        public final NoteType type;
        /**
         * 0 for SINGLE_PRESS notes. For LONG_PRESS notes, the beat at which the hold ends.
         */
        public final float    endBeat;

        public BeatNote(int key, NoteType type, float endBeat) {
            this.key = key;
            this.type = type;
            this.endBeat = endBeat;
        }

        public enum NoteType {
            SINGLE_PRESS,
            LONG_PRESS
        }
    }

    /**
     * Helper class handling updating and polling progress. Provides start, pause and stop.
     */
    public class ProgressTimer implements Runnable {
        /**
         * startTime is the clock reading at the last accumulation, and elapsed is the total
         * milliseconds counted so far.
         */
        public long  startTime;
        public long  elapsed;
        /**
         * 0 means stopped, 1 running, 2 paused.
         */
        public int   state = 0;

        @Override
        public void run() {
            // Adds only the time since the previous tick, then moves startTime forward so that no
            // slice is counted twice.
            long now     = clock.elapsedMillis();
            long elapsed = this.elapsed + (now - startTime);
            this.startTime = now;
            this.elapsed = elapsed;

            final float  percentage = elapsed / totalDuration;
            // For example, 2000 ms elapsed of 8000 gives 0.25, which reports 250. Overshooting the
            // total is capped at 1000.
            final int    permille   = Math.min(Math.round(1000 * percentage), 1000);
            listener.onProgress(permille);
            // Re-posts itself each frame until stop or pause removes it.
            handler.postDelayed(this, frameDelay);
        }

        public void start(long startTime) {
            // Throws IllegalStateException unless stopped, so a paused timer cannot be restarted
            // without stop first.
            if (this.state != 0) {
                throw new IllegalStateException();
            }
            this.startTime = startTime;
            this.elapsed = 0;
            // The first tick runs as soon as the handler gets to it, measuring from the startTime
            // passed in by the caller.
            handler.post(this);
            this.state = 1;
        }

        public void stop() {
            // Does nothing when already stopped. From running or paused, it removes any pending
            // tick and returns to 0.
            if (this.state != 0) {
                handler.removeCallbacks(this);
                this.state = 0;
            }
        }

        public void pause() {
            // Only a running timer can pause. The elapsed time is folded in first, so that elapsed
            // is current when state becomes 2.
            if (this.state != 1) {
                throw new IllegalStateException();
            }
            // 记录下暂停时间
            long now     = clock.elapsedMillis();
            long elapsed = this.elapsed + (now - startTime);
            this.startTime = now;
            this.elapsed = elapsed;
            // Update progress listener
            int permille = Math.min(Math.round(elapsed / totalDuration * 1000.0F), 1000);
            // Reports one last value so that the display matches the moment of pausing.
            listener.onProgress(permille);
            handler.postDelayed(this, frameDelay);
            handler.removeCallbacks(this);
            this.state = 2;
        }
    }

    /**
     * Helper class handling grace period.
     */
    public class GraceTimer implements Runnable {
        /**
         * Milliseconds still to wait before run fires.
         */
        public long  remaining;
        public long  startTime;
        public int   state = 0;

        GraceTimer() {}

        /**
         * Throws unless stopped. Schedules run after duration milliseconds.
         */
        public void start(long duration) {
            if (state != 0) {
                throw new IllegalStateException();
            }
            this.remaining = duration;
            this.startTime = clock.elapsedMillis();
            handler.postDelayed(this, duration);
            state = 1;
        }

        public void pause() {
            if (state != 1) {
                throw new IllegalStateException();
            }
            long now = clock.elapsedMillis();
            // For example, starting with 1000 ms and pausing after 300 leaves 700.
            this.remaining -= now - startTime;
            handler.removeCallbacks(this);
            state = 2;
        }

        @Override
        public void run() {
            // Expiry ends play through onPlayEnd. state is still 1 while that call runs, and
            // returns to 0 afterwards.
            onPlayEnd(TutorialManager.this);
            state = 0;
        }

        public void stop() {
            if (state != 0) {
                handler.removeCallbacks(this);
                state = 0;
            }
        }
    }

    /**
     * Given tutorial information and UI callback, handle game process.
     * @param listener     Listens to core process UI updates, like keyboard press
     * @param tutorialInfo All information necessary to make a tutorial
     * @param clock        Clock provider
     * @param options      Tutorial options
     */
    public TutorialManager(
        TutorialListener     listener,
        TutorialFileInfo     tutorialInfo,
        Clock                clock,
        TutorialParams.TutorialOptions options
    ) {
        this.handler = new Handler(Looper.getMainLooper());
        this.progressTimer = new ProgressTimer();
        this.graceTimer = new GraceTimer();
        // Prepare the finishTask, which is called when game is over.
        this.finishTask = this::finish;
        // Check if musicScores length matches interval length
        if (tutorialInfo.getBeatmap().length != tutorialInfo.getIntervals().length) {
            throw new IllegalArgumentException("length of info's beatmap does not match interval");
        }
        // Check if longPressMusicScores length matches longPressActionLengths length
        if (tutorialInfo.getLongPressBeatmaps().length != tutorialInfo.getLongPressBeats().length) {
            throw new IllegalArgumentException("length of info's longPressBeatmap does not match " +
                "longPressBeats");
        }
        /*
            Check if beatmap and longPressBeatmap contains same key
         */
        Set<Integer> keys = new HashSet<>();
        // Gathers every key used by single presses. No such key may appear anywhere among the long
        // presses.
        for (int[] beat : tutorialInfo.getBeatmap()) {
            for (int key : beat) {
                keys.add(key);
            }
        }
        for (int[] beat : tutorialInfo.getLongPressBeatmaps()) {
            for (int key : beat) {
                if (keys.contains(key)) {
                    throw new IllegalArgumentException("both beatmap and longPressBeatmap contains " +
                        "same key: " + key);
                }
            }
        }
        /*
            Check if long press keys have overlap
         */
        b.f.j_2<List<float[]>> occupiedTime = new b.f.j_2<>(10);
        for (int pos = 0; pos < tutorialInfo.getLongPressBeatmaps().length; pos++) {
            int[] keyset = tutorialInfo.getLongPressBeatmaps()[pos];
            float[] time = tutorialInfo.getLongPressBeats()[pos];
            // Each long press range must be exactly {start, end} with start < end.
            if (time.length != 2) {
                throw new IllegalArgumentException("info's long press " + pos + "th beat's length " +
                    "is not 2");
            }
            if (time[0] >= time[1]) {
                throw new IllegalArgumentException("info's long press " + pos + "th beat's end not" +
                    " larger than start");
            }
            for (int key : keyset) {
                List<float[]> range = occupiedTime.a(key);
                if (range == null) {
                    range = new ArrayList<>();
                    occupiedTime.c(key, range);
                }
                for (float[] occupied : range) {
                    // A closed-interval test, so ranges that only touch also count: [0,2] followed
                    // by [2,4] is rejected.
                    if (occupied[1] >= time[0] && time[1] >= occupied[0]) {
                        throw new IllegalArgumentException("key " + key + " contains overlap");
                    }
                }
                range.add(new float[]{time[0], time[1]});
            }
        }
        /*
            Check if a start point exists
         */
        if (tutorialInfo.getBeatmap().length != 0 && tutorialInfo.getBeatmap()[0].length != 0) {
            // There is start point.
        } else {
            boolean existsLongPressFromBeginning = false;
            for (int pos = 0; pos < tutorialInfo.getLongPressBeats().length; pos++) {
                if (tutorialInfo.getLongPressBeats()[pos][0] == 0
                    && tutorialInfo.getLongPressBeatmaps()[pos].length != 0) {
                    existsLongPressFromBeginning = true;
                    break;
                }
            }
            if (!existsLongPressFromBeginning) {
                throw new IllegalArgumentException("tutorial don't have start points");
            }
        }
        /*
            Check if enable pads has all pads used in tutorial file
         */
        int[]     enabledKeys = tutorialInfo.getKey();
        // Has 12 slots, so a key outside 0..11, either in getKey or in the maps, throws
        // ArrayIndexOutOfBoundsException rather than IllegalArgumentException.
        boolean[] keyEnabled  = new boolean[12];
        for (int key : enabledKeys) {
            keyEnabled[key] = true;
        }
        for (int[] beats : tutorialInfo.getBeatmap()) {
            for (int key : beats) {
                if (!keyEnabled[key]) {
                    throw new IllegalArgumentException("pad which is not enabled exists inside beat maps");
                }
            }
        }
        for (int[] beats : tutorialInfo.getLongPressBeatmaps()) {
            for (int key : beats) {
                if (!keyEnabled[key]) {
                    throw new IllegalArgumentException("pad which is not enabled exists inside long press beat maps");
                }
            }
        }

        this.tutorialInfo = tutorialInfo;
        this.listener = listener;
        this.beatDurationMs = 60 * 1000F / tutorialInfo.getBpm();
        /*
         * Keys to press at each beat, with their kind (long press or not).
         */
        this.notesByTime = new HashMap<>();
        Map<Float, List<BeatNote>> cueMap = this.notesByTime;
        int[][] beatsMap = tutorialInfo.getBeatmap();
        float[] intervals = tutorialInfo.getIntervals();
        float   elapsed   = 0;   // a counter indicating the position within song.
        // Row i is placed at the sum of intervals[0..i-1]. With intervals {1, 0.5}, row 0 is at 0
        // and row 1 at 1, and elapsed ends at 1.5. An empty row still creates an entry, which
        // becomes a step with no required keys.
        for (int i = 0; i < beatsMap.length; i ++) {
            List<BeatNote> cue = getOrCreate(cueMap, elapsed, ArrayList::new);
            for (int key : beatsMap[i]) {
                cue.add(new BeatNote(key, BeatNote.NoteType.SINGLE_PRESS, 0));
            }
            elapsed += intervals[i];
        }
        int[][] longPresses = tutorialInfo.getLongPressBeatmaps();
        float[][] longBeats = tutorialInfo.getLongPressBeats();
        float maxBeat = 0;
        for (int i = 0; i < longPresses.length; i ++) {
            float begin = longBeats[i][0];
            float end   = longBeats[i][1];
            // Tracks the latest long-press end, which is then compared with the end of the
            // single-press sequence.
            maxBeat     = Math.max(end, maxBeat);
            List<BeatNote> cue = getOrCreate(cueMap, begin, ArrayList::new);
            for (int key : longPresses[i]) {
                cue.add(new BeatNote(key, BeatNote.NoteType.LONG_PRESS, end));
            }
        }
        maxBeat = Math.max(elapsed, maxBeat);
        // For example, at 120 bpm a maxBeat of 16 gives 8000 ms.
        this.totalDuration = this.beatDurationMs * maxBeat;

        // Sort the beat times.
        ArrayList<Float> sortedTimes = new ArrayList<>(this.notesByTime.keySet());
        Collections.sort(sortedTimes);
        this.beatTimes = sortedTimes;

        // Prepare the preview player
        this.previewPlayer = new PreviewPlayer(this.notesByTime, maxBeat);

        this.clock = clock;
        // Set the state to IDLE
        this.state.setValue(TutorialState.IDLE);

        // Choose the scorer
        if (options.lenientScoring) {
            this.scorer = new LenientJudge(clock, tutorialInfo, options);
        } else {
            this.scorer = new ScoreJudge(clock, tutorialInfo, options);
        }
        this.keyTracker = new KeyTracker(options);
        this.graceDuration = options.longGrace ? 1000 : 100;
        this.options = options;

        // Runs start inside the constructor, so it has to stay after every field is assigned.
        if (options.autoStart) {
            this.start();
        }
    }

    /**
     * @param m   map
     * @param key key
     * @param factory default value generator
     * @param <K> type of key
     * @param <V> type of value
     * @return value for key
     */
    public static  <K, V> V getOrCreate(Map<K, V> m, K key, Callable<V> factory) {
        // A key mapped to null is treated as absent, and a new value is stored. Checked exceptions
        // from the factory are wrapped in RuntimeException.
        V value = m.get(key);
        if (value == null) {
            try {
                value = factory.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            m.put(key, value);
        }
        return value;
    }

    /**
     * Finish the tutorial.
     */
    public final void finish() {
        // Runs from finishTask once the grace finishing delay has passed. It ends play and reports
        // the final score.
        this.state.setValue(TutorialState.IDLE);
        this.listener.onReset();
        this.listener.onScore(this.scorer.computeScore());
        this.keyTracker.halt();
    }

    public g.a.h_2<TutorialState> getStateStream() {
        return this.state.subject;
    }

    /**
     * Stops whatever runs in the current state.
     */
    public final void cleanupState() {
        // The state does not change inside these branches, so at most one of them runs, and in
        // IDLE none do.
        if (TutorialState.PLAY_WAITING == state.value) {
            this.requiredKeys.clear();
            this.listener.onKeysChanged(this.requiredKeysView);
        }
        if (TutorialState.PLAYING == state.value) {
            this.graceTimer.stop();
            this.keyTracker.reset();
            this.progressTimer.stop();
            this.requiredKeys.clear();
            this.listener.onKeysChanged(this.requiredKeysView);
            this.listener.onReset();
        }
        // previewPlayer.stop also stops the progress timer and fires onReset and onPreviewEnd.
        if (TutorialState.PREVIEWING == state.value) {
            this.previewPlayer.stop();
        }
        if (TutorialState.PLAY_GRACE_PERIOD == state.value) {
            this.requiredKeys.clear();
            this.listener.onKeysChanged(this.requiredKeysView);
            this.keyTracker.reset();
            this.listener.onReset();
        }
        // Cancels a finish that is still pending, so the previous run cannot end a newly started
        // one.
        if (TutorialState.PLAY_GRACE_FINISHING == state.value) {
            this.keyTracker.reset();
            this.listener.onReset();
            this.handler.removeCallbacks(this.finishTask);
        }
    }

    /**
     * Restart the tutorial.
     */
    public void start() {
        // Must run before the state is replaced, because cleanupState chooses what to stop from
        // the current state.
        cleanupState();

        this.state.setValue(TutorialState.PLAY_WAITING);
        beatIndex = -1;
        currentBeat = 0;
        this.holdEndBeats.a();
        this.listener.onProgress(0);
        this.keyTracker.onStart();
        // Moves to beat 0 and publishes its keys.
        advanceBeat();
    }

    /**
     * Progress the tutorial.
     */
    public final void advanceBeat() {
        beatIndex ++;
        requiredKeys.clear();
        activeNotes.clear();
        /*
          If keys are locked, we should reset all keys.
         */
        KeyTracker tracker = this.keyTracker;
        // With locked keys, every key state is released on each step after the first. The keys of
        // the step being entered are then marked pressed, with a timestamp set to now plus the gap
        // from the previous beat: beats 0 and 1.5 at 500 ms per beat give now + 750.
        if (tracker.lockKeys && beatIndex != 0) {
            KeyState[] states = tracker.keyStates.value;
            for (KeyState state : states) {
                state.pressed = false;
            }

            if (beatIndex < beatTimes.size()) {
                Float current = beatTimes.get(beatIndex);
                float totalInterval = current - beatTimes.get(beatIndex - 1);
                long timestamp = Math.round(beatDurationMs * totalInterval) +
                    clock.elapsedMillis();
                for (BeatNote note : notesByTime.get(current)) {
                    states[note.key].pressed = true;
                    states[note.key].timestamp = timestamp;
                }
                Logger.debug("TutorialManager", "Timing " +
                    (timestamp - scorer.startTime));
            }
            tracker.keyStates.value = states;
            tracker.keyStates.subject.a(states);
        }
        // If we go past the last beat, finish.
        if (beatIndex >= beatTimes.size()) {
            this.listener.onKeysChanged(this.requiredKeysView);
            if (this.state.value == TutorialState.PLAY_GRACE_PERIOD) {
                this.state.setValue(TutorialState.PLAY_GRACE_FINISHING);
                final int len = beatTimes.size();
                // The delay repeats the gap between the last two beat times: beats 7 and 8 at 500
                // ms per beat give 500 ms.
                final long delay = Math.round((beatTimes.get(len - 1) - beatTimes.get(len - 2)) *
                    this.beatDurationMs);
                handler.postDelayed(this.finishTask, delay);
            }

            return;
        }
        currentBeat = beatTimes.get(beatIndex);
        // activeNotes holds this beat's notes. requiredKeys holds their keys, so a key that occurs
        // twice in one beat appears once.
        activeNotes.addAll(notesByTime.get(currentBeat));
        for (BeatNote note : activeNotes) {
            requiredKeys.add(note.key);
        }
        this.listener.onKeysChanged(this.requiredKeysView);
    }

    /**
     * Tracks key states and the task pausing the timers.
     */
    public class KeyTracker {

        /**
         * Both flags are copied from the options once, at construction.
         */
        public final boolean    lockKeys;
        public final boolean    keyFeedback;
        /**
         * Cleared by pauseTimers.
         */
        public boolean    pending = false;


        public ObservableValue<KeyState[]> keyStates;
        public ObservableValue<KeyPressEvent> pressEvents;

        /**
         * A single instance, so reset and halt can cancel it with removeCallbacks.
         */
        public Runnable      pauseTask = this::pauseTimers;

        /*
            Fill a key press event
         */
        public static void press(int key, KeyPressEvent event) {
            event.key = key;
            event.state = 1;
        }
        public static void release(int key, KeyPressEvent event) {
            event.key = key;
            event.state = -1;
        }

        /**
         * keyFeedback and lockKeys follow the options of the same name. With null options both
         * are false.
         */
        public KeyTracker(TutorialParams.TutorialOptions options) {
            if (options != null) {
                this.keyFeedback = options.keyFeedback;
                this.lockKeys = options.lockKeys;
            } else {
                this.keyFeedback = false;
                this.lockKeys = false;
            }
            this.pressEvents = new ObservableValue<>(new g.a.j.b_2<>());
            // Seeds the stream with a neutral event: key 0, state 0.
            KeyPressEvent keyPress = new KeyPressEvent();
            keyPress.key   = 0;
            keyPress.state = 0;
            this.pressEvents.value = keyPress;
            this.pressEvents.subject.a(keyPress);

            this.keyStates = new ObservableValue<>(new g.a.j.a_2<>());
            // One released state per key slot, each with timestamp 0.
            KeyState[] keyStatesCopy = new KeyState[12];
            for (int i = 0; i < keyStatesCopy.length; i ++) {
                keyStatesCopy[i] = new KeyState();
                keyStatesCopy[i].pressed = false;
            }
            this.keyStates.value = keyStatesCopy;
            this.keyStates.subject.a(keyStatesCopy);
        }

        public void onStart() {

        }

        /**
         * reset and halt have the same body: they clear key states only when keys are locked, and
         * they cancel a pending pauseTask.
         */
        public void reset() {
            if (lockKeys) {
                keyStates.acceptCurrent(states -> {
                    for (KeyState state : states) {
                        state.pressed = false;
                    }
                });
            }
            handler.removeCallbacks(pauseTask);
        }

        public void halt() {
            if (lockKeys) {
                keyStates.acceptCurrent(states -> {
                    for (KeyState state : states) {
                        state.pressed = false;
                    }
                });
            }
            handler.removeCallbacks(pauseTask);
        }

        /**
         * Pauses the grace timer, the progress timer and the scorer.
         */
        public final void pauseTimers() {
            // Both timer pauses throw IllegalStateException unless their timer is running. The
            // scorer's pause time is recorded only if it is not already paused, so repeated calls
            // keep the first time.
            graceTimer.pause();
            TutorialManager.this.progressTimer.pause();
            ScoreJudge judge = scorer;
            if (!judge.paused) {
                judge.paused = true;
                judge.pauseTime = judge.clock.elapsedMillis();
            }
            pending = false;
        }
    }

    /**
     * Measures press times in milliseconds from startTime, less pausedTotal, and freezes them at
     * pauseTime while paused. Only single-press rows feed the expected gaps, so long presses are
     * not scored here.
     */
    public static class ScoreJudge {

        public final    Clock                clock;
        public          long         startTime;
        public          long         pauseTime;
        public          long         pausedTotal;
        public          boolean              paused;

        /**
         * Time of each key's last press. It starts at 0, so a key's first gap is measured from
         * startTime.
         */
        public long[]           lastPressTime;
        public int[]            pressCount;

        /**
         * Running sum of per-press scores, averaged per key in computeScore.
         */
        public double[]         keyScores;
        /**
         * Per key, the expected milliseconds between consecutive single presses. Keys not in
         * getKey keep null.
         */
        public List<List<Long>> expectedOffsets;
        public double           msPerBeat;
        public final TutorialParams.TutorialOptions           options;

        public ScoreJudge(Clock clock, TutorialFileInfo tutorialInfo, TutorialParams.TutorialOptions options) {
            this.lastPressTime = new long[12];
            this.pressCount = new int[12];
            this.keyScores = new double[12];
            this.clock = clock;
            this.msPerBeat = 60 * 1000F / tutorialInfo.getBpm();

            // build an array of expected times between presses for each key
            this.expectedOffsets = new ArrayList<>(12);
            // Starting each key at 0 makes its first expected gap equal to its first beat time. At
            // 120 bpm, a key at beats 2 and 3.5 expects gaps of 1000 and 750 ms.
            float[] lastPress = new float[12];
            for (int i = 0; i < 12; i ++) {
                // Placeholders, so that set(key) works for any enabled key.
                expectedOffsets.add(null);
            }
            int[] enabledKeys = tutorialInfo.getKey();
            for (int key : enabledKeys) {
                this.expectedOffsets.set(key, new ArrayList<>());
            }
            float time = 0f;
            for (int i = 0; i < tutorialInfo.getBeatmap().length; i ++) {
                for (int key : tutorialInfo.getBeatmap()[i]) {
                    float offset = time - lastPress[key];
                    lastPress[key] = time;
                    // TutorialManager's constructor has already required that every beatmap key is
                    // enabled, so get(key) is non-null on that path.
                    expectedOffsets.get(key).add(Math.round(msPerBeat * offset));
                }
                time += tutorialInfo.getIntervals()[i];
            }
            this.options = options;
        }

        /**
         * This function is called when key is pressed.
         * @param key       Key pressed
         * @param expected  Whether the press was expected
         * @return The deviation of this press from the expected interval beyond a 15 ms tolerance.
         *         A positive value means late to the expected time,
         *         while a negative value indicate earlier.
         */
        public long judge(int key, boolean expected) {
            // While paused, the press is timed at pauseTime rather than the current clock.
            long pressTime = (this.paused ? this.pauseTime : clock.elapsedMillis()) - this.startTime -
                pausedTotal;
            long diff = pressTime - lastPressTime[key];
            lastPressTime[key] = pressTime;
            List<Long> offsets = this.expectedOffsets.get(key);
            long offset = 0;
            // Presses beyond the expected count only log and count. They add no score and return
            // 0.
            if (this.pressCount[key] < offsets.size()) {
                long expectedGap = offsets.get(this.pressCount[key]);
                // we judge how far the user's tempo is from the expected tempo.
                long lapseRaw = diff - expectedGap;
                // Allows 15 ms of slack. Expecting 500 ms and getting 540 leaves a raw lapse of 40
                // and a lapse of 25, scoring 1 - 25/500 = 0.95 and returning +25. Misses within
                // ±15 ms cost nothing.
                long lapse    = Math.abs(lapseRaw) - 15;
                if (0 > lapse) {
                    lapse = 0;
                } else if (Math.abs(lapseRaw) < lapse) {
                    lapse = Math.abs(lapseRaw);
                }
                // A key first pressed at beat 0 expects a gap of 0. This value is replaced by 1000
                // so that the division stays defined.
                expectedGap = expectedGap != 0 ? expectedGap : 1000;
                // Large lapses can push a single press's score below 0. computeScore clamps only
                // the per-key average.
                double score = 1 - getHitWeight() * (lapse / (double)expectedGap);
                keyScores[key] += score;
                Logger.debug("TutorialManager", String.format(Locale.US, "Key %X " +
                    "RealOffset %d "
                        + "Offset %d " + "Worst %d Score %f", key + 1, lapseRaw, lapse, expectedGap,
                    score));
                // Carries the sign of the raw lapse: positive when late, negative when early.
                offset = (long) Math.signum(lapseRaw) * lapse;
            } else {
                Logger.debug( "TutorialManager", String.format(Locale.US, "Key %X " +
                    "Pressed too " +
                    "much times!", key + 1));
            }
            this.pressCount[key] += 1;
            return offset;
        }

        /**
         * Compute the actual score given the offsets.
         * @return Return the score when finishing the song.
         */
        public int computeScore() {
            double rootSum  = 0;
            int keyCount       = 0;
            for (int i = 0; i < 12; i ++) {
                List<Long> offsets = this.expectedOffsets.get(i);
                // Skips keys that getKey does not enable.
                if (null == offsets) {
                    continue;
                }
                // An enabled key with no single presses is skipped and does not count toward
                // keyCount.
                if (offsets.isEmpty()) {
                    Logger.warn("TutorialManager", String.format(Locale.US, "Key %X exists in key but " +
                        "not in musicScores", i + 1));
                    continue;
                }
                keyCount ++;
                // A key pressed a different number of times than expected adds 0 to the sum, but
                // it was already counted in keyCount, so it lowers the average.
                if (offsets.size() != pressCount[i]) {
                    Logger.debug("TutorialManager", String.format(Locale.US, "Key %X expected press " +
                        "%d times, but pressed %d times", i + 1, offsets.size(), pressCount[i]));
                    continue;
                }
                // The per-key average is clamped to [0, 1] and then scaled by getKeyWeight.
                double score = keyScores[i] / (double)(offsets.size());
                score        = 1.0 < score ? 1.0 : (0.0 > score ? 0.0 : score);
                score       *= getKeyWeight(i);
                Logger.debug("TutorialManager", String.format(Locale.US, "Key %X got %f scores",
                    i + 1, score));
                rootSum += score * score;
            }
            // This is the mean of the squared key scores. Scores of 1.0 and 0.5 give (1 + 0.25) /
            // 2 = 0.625, which rounds to 63. With no scored keys this is 0/0 = NaN, Math.round
            // gives 0, and minScore is returned.
            double total   = rootSum / (double)keyCount;
            Logger.debug("TutorialManager", String.format(Locale.US, "Total score: %f", total));
            int result = (int)Math.round(total * 100);
            // options.minScore is the floor of the reported score.
            return result < this.options.minScore ? this.options.minScore : result;
        }

        /**
         * Reset the scorer to its initial state.
         */
        public void reset() {
            // Makes now the zero point for press times, and clears all pause and per-key history.
            this.startTime = this.clock.elapsedMillis();
            this.pausedTotal = 0;
            this.paused = false;
            Arrays.fill(this.lastPressTime, 0);
            Arrays.fill(this.keyScores, 0);
            Arrays.fill(this.pressCount, 0);
        }

        /**
         * @return The weight of one hit
         */
        public double getHitWeight() {
            // Multiplies the lapse-to-gap ratio in judge. LenientJudge lowers it to 0.5.
            return 1;
        }
        /**
         * @param key The key value
         * @return The weight of the key
         */
        public double getKeyWeight(int key) {
            // Multiplies each key's clamped average in computeScore. LenientJudge derives it from
            // unexpected presses.
            return 1.0;
        }
    }


    static class LenientJudge extends ScoreJudge {

        /**
         * Count of unexpected presses per key.
         */
        public int[]  missCounts;

        public LenientJudge(Clock clock, TutorialFileInfo tutorialInfo, TutorialParams.TutorialOptions options) {
            super(clock, tutorialInfo, options);
            this.missCounts = new int[12];
        }

        @Override
        public long judge(int key, boolean expected) {
            // An unexpected press only adds a miss. It does not touch lastPressTime or pressCount,
            // so the next expected press is still timed from the last expected one.
            if (!expected) {
                // count an unexpected press
                this.missCounts[key] += 1;
                return 0;
            }

            long pressTime = (this.paused ? this.pauseTime : clock.elapsedMillis()) - this.startTime -
                pausedTotal;
            long diff = pressTime - lastPressTime[key];
            lastPressTime[key] = pressTime;
            List<Long> offsets = this.expectedOffsets.get(key);
            long offset = 0;
            if (this.pressCount[key] < offsets.size()) {
                long expectedGap = offsets.get(this.pressCount[key]);
                // we judge how far the user's tempo is from the expected tempo.
                long lapseRaw = diff - expectedGap;
                long lapse    = Math.abs(lapseRaw) - 15;
                if (0 > lapse) {
                    lapse = 0;
                } else if (Math.abs(lapseRaw) < lapse) {
                    lapse = Math.abs(lapseRaw);
                }
                expectedGap = expectedGap != 0 ? expectedGap : 1000;
                double score = 1 - getHitWeight() * (lapse / (double)expectedGap);
                keyScores[key] += score;
                Logger.debug("TutorialManager", String.format(Locale.US, "Key %X " +
                    "RealOffset %d "
                        + "Offset %d " +
                    "Worst %d Score %f", key + 1, lapseRaw, lapse, expectedGap, score));
                offset = (long) Math.signum(lapseRaw) * lapse;
            } else {
                Logger.debug( "TutorialManager", String.format(Locale.US, "Key %X " +
                    "Pressed too " +
                    "much times!", key + 1));
            }
            this.pressCount[key] += 1;
            return offset;
        }

        @Override
        public double getHitWeight() {
            // Halves the cost of timing error. A 25 ms lapse on a 500 ms gap scores 0.975 instead
            // of 0.95.
            return 0.5;
        }

        @Override
        public double getKeyWeight(int key) {
            // computeScore calls this only for keys whose expected list is non-empty, so total is
            // above 0 there.
            int total = this.expectedOffsets.get(key).size();
            int miss  = this.missCounts[key];
            // For example, 2 misses against 8 expected presses give 0.75. More misses than
            // expected presses clamp to 0.
            double ratio = 1.0 - ((double)miss/total);
            ratio = 0.0 > ratio ? 0.0 : (1.0 < ratio ? 1.0 : ratio);

            Logger.debug("TutorialManager", String.format(Locale.US, "key %X pressed %d times " +
                "unexpectedly, " +
                "score modifier %f", key + 1, missCounts[key], ratio));
            return ratio;
        }

        @Override
        public void reset() {
            super.reset();

            // Clears misses along with the base state.
            Arrays.fill(this.missCounts, 0);
        }
    }

    /**
     * Class to handle preview playing
     */
    public class PreviewPlayer implements Runnable {
        public final   Page                           page;
        public final   List<Float>                    times;
        /**
         * Beat position to the key events that play at that position.
         */
        public final   Map<Float, List<KeyEvent>>     eventsByTime;
        /**
         * Index into times of the next step to play.
         */
        public         int                            index = 0;
        /**
         * Clock reading when the preview started. Each later step is scheduled relative to it.
         */
        public         long                           lastTime;

        @SuppressWarnings("unchecked")
        public PreviewPlayer(Map<Float, List<BeatNote>> notesMap, float endTime) {
            /*
             * A map from timing(in beats) of an event to corresponding keys & key event types(eg, press,
             * single)
             */
            Map<Float, List<KeyEvent>> events;
            events = new HashMap<>();
            // A long press adds PRESS at its start and RELEASE at its end beat, which can create
            // positions that are not in beatTimes.
            for (Float beat : notesMap.keySet()) {
                List<KeyEvent> entry = getOrCreate(events, beat, ArrayList::new);
                for (BeatNote note : notesMap.get(beat)) {
                    if (note.type == BeatNote.NoteType.SINGLE_PRESS) {
                        entry.add(new KeyEvent(note.key, KeyEvent.KeyAction.SINGLE));
                    } else {
                        entry.add(new KeyEvent(note.key, KeyEvent.KeyAction.PRESS));
                        List<KeyEvent> endEntry = getOrCreate(events, note.endBeat, ArrayList::new);
                        endEntry.add(new KeyEvent(note.key, KeyEvent.KeyAction.RELEASE));
                    }
                }
            }
            // Guarantees a step at the song's end, so playback lasts the full length before the
            // finishing branch runs.
            getOrCreate(events, endTime, ArrayList::new);
            this.eventsByTime = events;

            // Sort the event times.
            times = new ArrayList<>(this.eventsByTime.keySet());
            this.page = tutorialInfo.getPage();
            Collections.sort(this.times);
        }

        /**
         * Cancels the next step, stops progress, then resets the listener and signals the end of
         * the preview.
         */
        public void stop() {
            handler.removeCallbacks(this);
            progressTimer.stop();
            listener.onReset();
            listener.onPreviewEnd();
        }

        public void start() {
            // Restarts from the first event, and times progress from the current clock.
            this.index = 0;
            state.setValue(TutorialState.PREVIEWING);
            handler.post(this);
            progressTimer.start(clock.elapsedMillis());
            this.lastTime = clock.elapsedMillis();
        }

        /**
         * Plays the events of the current beat and schedules the next one.
         */
        @Override
        public void run() {
            float now = times.get(this.index);
            for (KeyEvent event : eventsByTime.get(now)) {
                switch (event.action) {
                    case SINGLE: {
                        listener.onKeyPress(this.page, event.key, true, false);
                        break;
                    }
                    case PRESS: {
                        // PRESS passes hold true; SINGLE above passes false.
                        listener.onKeyPress(this.page, event.key, true, true);
                        break;
                    }
                    case RELEASE: {
                        listener.onKeyRelease(this.page, event.key, true);
                        break;
                    }
                }
            }

            index += 1;
            if (times.size() > index) {
                Float next = times.get(index);
                long currentTime = clock.elapsedMillis();
                // lag is the total time since the preview began, so the delay is the next step's
                // absolute offset minus that lag, and errors do not build up. A step at beat 3
                // with 500 ms per beat is due at 1500 ms; 1420 ms after the start, that leaves 80.
                long lag = currentTime - lastTime;
                handler.postDelayed(this, Math.round(Math.round
                    (beatDurationMs * next) - lag));
            } else {
                progressTimer.stop();
                // restart sets IDLE before start, so cleanupState finds nothing to stop.
                // onPreviewEnd is therefore not fired here, and onFinished follows once the new
                // run has begun.
                restart(TutorialManager.this);
                listener.onFinished();
            }
        }
    }

    /**
     * Ends playing: enters the grace period if beats remain and it is enabled,
     * otherwise reports the score to the listener.
     */
    public static void onPlayEnd(TutorialManager t) {
        // Stops progress first. The state is then left IDLE, or moved to PLAY_GRACE_PERIOD.
        t.state.setValue(TutorialState.IDLE);
        t.progressTimer.stop();
        // The grace period applies only while steps remain and graceEnabled is set. In it,
        // advanceBeat later schedules finish once the last step is passed.
        if (t.beatIndex < t.beatTimes.size() && t.options.graceEnabled) {
            t.state.setValue(TutorialState.PLAY_GRACE_PERIOD);
        } else {
            // Otherwise play ends at once: reset, report the score, clear the keys and halt the
            // tracker.
            t.listener.onReset();
            t.listener.onScore(t.scorer.computeScore());
            t.requiredKeys.clear();
            t.listener.onKeysChanged(t.requiredKeysView);
            t.keyTracker.halt();
        }
    }

    /**
     * Resets the listener, goes idle and starts the tutorial again.
     */
    public static void restart(TutorialManager manager) {
        manager.listener.onReset();
        // Setting IDLE before start means cleanupState stops nothing belonging to the previous
        // state.
        manager.state.setValue(TutorialState.IDLE);
        manager.start();
    }

}
