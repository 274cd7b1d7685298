/*
 * Runs one tutorial level for the pad screen. loadTutorial finds the level in the current pack's
 * tutorials. On the first load it builds a TutorialManager and subscribes to its press, key-state
 * and state streams, mirroring them into observable fields the screen reads. The listener
 * callbacks play and stop pad segments, track highlighted holds, turn a score into a grade, save
 * it and publish a HintState. Pad touches from the screen go through onPadPressed and onPadUp,
 * which drive the player's state, scorer and active notes directly. Every subscription goes into
 * one container that onCleared disposes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.TutorialFileInfo;
import com.brarato.mixdj.pojos.TutorialInfo;

import app.audio.segment.AbTestManager;
import app.audio.segment.Conductor;
import app.audio.segment.FlurryManager;
import app.audio.segment.PackManager;
import app.audio.segment.TutorialManager;
import app.audio.segment.TutorialManager.BeatNote;
import app.audio.segment.TutorialManager.KeyPressEvent;
import app.audio.segment.TutorialManager.KeyState;
import app.audio.segment.TutorialManager.KeyTracker;
import app.audio.segment.TutorialManager.TutorialListener;
import app.audio.segment.TutorialManager.TutorialParams;
import app.audio.segment.TutorialManager.TutorialParams.TutorialOptions;
import app.audio.segment.TutorialManager.TutorialState;
import app.cache.repository.TutorialRepository;
import app.core.common.OneShotValue;
import app.ui.fragments.ActionTutorialFragmentToTutorialCompletedFragment;

import g.a.h_2;

import java.util.Set;

public class TutorialViewModel extends AppViewModel implements TutorialListener {
    /**
     * Holds every subscription made in this class; onCleared calls c on it.
     */
    public final g.a.b.b_2 disposables = new g.a.b.b_2();
    public final PackManager packManager;
    /**
     * Null until the first load result arrives. The pad handlers reach it only after padColors is
     * set, which happens in the same block that creates it.
     */
    public TutorialManager tutorialPlayer = null;
    public final FlurryManager analytics;
    public final u<PadStep[]> stepStates;
    public final u<KeyState[]> noteStates;
    /**
     * True when the pack holds a tutorial with index levelIndex + 1; refreshed on each load
     * result.
     */
    public boolean hasNextLevel;
    public TutorialFileInfo tutorial;
    /**
     * True while the level has no user info; onScore passes it to the first HintState only and
     * then clears it.
     */
    public boolean showIntro;
    /**
     * Null until loadTutorial; after that it is fixed, and loading a different index throws.
     */
    public Integer levelIndex;
    /**
     * Twelve entries, one per pad; updateStep changes them in place and publishes the same array
     * again.
     */
    public final PadStep[] stepArray;
    /**
     * Last state seen on the player's state stream; onPadTouched reads it.
     */
    public TutorialState playState;
    public final TutorialParams tutorialParams;

    public final u<Pad.Color[]> padColors = new u<>();
    public final u<boolean[]> padHighlights = new u<>();
    public final u<Boolean> hintVisible = new u<>();
    public final u<OneShotValue<Integer>> navigateEvent = new u<>();
    public final u<OneShotValue<Boolean>> playingEvent = new u<>();
    public final u<OneShotValue<Boolean>> dismissEvent = new u<>();
    public final u<Integer> currentStep = new u<>();
    public final u<Boolean> isPreviewing = new u<>();
    public final u<Boolean> isPlayable = new u<>();
    public final u<Boolean> isPlaying = new u<>();
    public final u<OneShotValue<Integer>> nextLevelEvent = new u<>();
    public final u<OneShotValue<Integer>> selectLevelEvent = new u<>();
    public final u<OneShotValue<Integer>> pressEvent = new u<>();
    public final u<OneShotValue<Boolean>> retryEvent = new u<>();
    /**
     * One flag per pad index 0 to 11, true while a highlighted hold is in progress.
     */
    public final u<boolean[]> pendingPads = new u<>();
    /**
     * Non-null while a result hint is shown; advanceLevel and finishHint do nothing while it is
     * null.
     */
    public final u<HintState> hintState = new u<>();
    public final AbTestManager abTestManager;
    public final Conductor conductor;
    public final TutorialRepository tutorialRepository;


    public TutorialViewModel(Application application,
                             TutorialParams tutorialParams,
                             TutorialRepository tutorialRepository,
                             PackManager packManager,
                             Conductor conductor,
                             FlurryManager analytics,
                             AbTestManager abTestManager) {
        super(application.getApplicationContext());
        this.tutorialParams = tutorialParams;
        this.tutorialRepository = tutorialRepository;
        this.packManager = packManager;
        this.conductor = conductor;
        // Pad indices used anywhere in this class must stay within 0 to 11, since these arrays
        // have twelve slots.
        pendingPads.a(new boolean[12]);
        this.isPreviewing.a(false);
        this.analytics = analytics;
        this.noteStates = new u<>();
        this.stepStates = new u<>();
        // Each step starts lit with pad index 0 until a press event updates it.
        PadStep[] steps = new PadStep[12];
        for (int i = 0; i < steps.length; i++) {
            PadStep step = new PadStep();
            step.lit = true;
            step.padIndex = 0;
            steps[i] = step;
        }
        this.stepArray = steps;
        stepStates.a(this.stepArray);
        this.abTestManager = abTestManager;
        this.hintState.a((HintState) null);
    }

    public LiveData<Boolean> getIsPlayable() {
        return isPlayable;
    }

    public LiveData<KeyState[]> getNoteStates() {
        return noteStates;
    }

    public final boolean resetFeedback() {
        abTestManager.supportsLooper();
        return false;
    }


    public void restartLevel() {
        resetLevel();
    }

    /**
     * A hint without isStart is just closed. With isStart it needs a next level, otherwise it
     * throws AssertionError. onScore sets isStart only when hasNextLevel is true, so hints built
     * there meet that. From level 3 this posts 4 on nextLevelEvent.
     */
    public void advanceLevel() {
        if (hintState.a() == null) return;
        if (!hintState.a().isStart) {
            hintState.a((HintState) null);
            return;
        }
        hintState.a((HintState) null);
        if (!hasNextLevel) {
            throw new AssertionError();
        }
        int nextLevel = levelIndex + 1;
        boolean isClassicTutorial = nextLevel <= 4;
        if (isClassicTutorial) {
            abTestManager.isDemoMode();
        }
        postEventZero();

        nextLevelEvent.a(new OneShotValue<>(nextLevel));
    }

    /**
     * An isIntro hint (level finished, no next level) opens the completion screen for this pack.
     * Any other hint restarts the level through resetLevel, which also clears the hint.
     */
    public void finishHint() {
        if (hintState.a() == null) return;

        if (hintState.a().isIntro) {
            hintState.a((HintState) null);
            String packName = tutorial.getName();
            navigate(new ActionTutorialFragmentToTutorialCompletedFragment(packName, null));

        } else {
            boolean isClassicTutorial = levelIndex <= 4;
            if (isClassicTutorial) {
                abTestManager.isDemoMode();
            }
            postEventZero();
            resetLevel();
        }
    }

    public void startPlayer() {
        if (tutorialPlayer != null) {
            tutorialPlayer.start();
        }
    }


    /**
     * Hides the hint and posts a dismiss event with false before anything else. While previewing
     * it calls start on the player; otherwise it cleans up the player's state and starts its
     * preview player.
     */
    public void togglePreview() {
        if (tutorialPlayer != null) {
            hintVisible.a(false);
            dismissEvent.a(new OneShotValue<>(false));
            if (isPreviewing.a()) {
                tutorialPlayer.start();
            } else {
                // Logs a preview event only for level 1 of one named pack.
                if (tutorial.getName().equals("dubstep_never_stop") && levelIndex == 1) {
                    analytics.logEvent("FirstLevelTutorial", "FirstLevelPreview");
                }

                TutorialManager player = tutorialPlayer;
                player.cleanupState();
                player.previewPlayer.start();
            }
        }
    }

    public void pausePlayer() {
        if (tutorialPlayer != null) {
            tutorialPlayer.start();
        }
    }

    /**
     * Needs a loaded level, since it reads tutorial and tutorialPlayer without checks. It logs a
     * start, starts the player again and clears the hint.
     */
    public final void resetLevel() {
        analytics.logTutorialStart(tutorial.getName(), tutorial.getIndex());
        tutorialPlayer.start();
        hintState.a((HintState) null);
    }

    @Override
    public void onPreviewEnd() {
        retryEvent.a(new OneShotValue<>(true));
    }

    @Override
    public void onCleared() {
        // Disposing first means no stream callback reaches this view model afterwards. Then the
        // player's pending handler work is dropped and its listener is reset.
        disposables.c();
        if (tutorialPlayer != null) {
            tutorialPlayer.handler.removeCallbacksAndMessages(null);
            tutorialPlayer.listener.onReset();
        }
    }


    /**
     * The event's key picks the step, and its state becomes that step's pad index. For example,
     * key 3 with state 7 sets stepArray[3] to pad 7 and marks it unlit.
     */
    public final void updateStep(KeyPressEvent e) {
        PadStep s = this.stepArray[e.key];
        s.padIndex = e.state;
        s.lit = false;
        this.stepStates.a(this.stepArray);
    }


    /**
     * In the four play states only pressed pads are lit: pressed {2, 5} lights indexes 2 and 5 and
     * clears the other ten. In any other state all twelve are lit. Pressed values must lie in 0 to
     * 11.
     */
    public final boolean[] updateLitPads(TutorialState state, Set<Integer> pressed) {
        if (state == TutorialState.PLAY_WAITING
                || state == TutorialState.PLAYING
                || state == TutorialState.PLAY_GRACE_FINISHING
                || state == TutorialState.PLAY_GRACE_PERIOD) {
            for (int i = 0; i < padLit.length; i++) {
                padLit[i] = false;
            }
            for (Integer i : pressed) {
                padLit[i] = true;
            }
        } else {
            for (int i = 0; i < padLit.length; i++) {
                padLit[i] = true;
            }
        }
        return padLit;
    }

    public LiveData<Pad.Color[]> getPadColors() {
        return padColors;
    }

    public LiveData<boolean[]> getPadHighlights() {
        return padHighlights;
    }

    public LiveData<PadStep[]> getStepStates() {
        return stepStates;
    }

    public LiveData<Boolean> getIsPlaying() {
        return isPlaying;
    }

    public LiveData<OneShotValue<Boolean>> getPlayingEvent() {
        return playingEvent;
    }

    public LiveData<OneShotValue<Integer>> getNavigateEvent() {
        return navigateEvent;
    }

    public LiveData<Boolean> getHintVisible() {
        return hintVisible;
    }

    public LiveData<Boolean> getPreviewActive() {
        return isPreviewing;
    }

    /**
     * A repeat call with the same index returns at once, and another index throws. The chain takes
     * the current pack, asks the repository for its tutorials, keeps the entry with this index and
     * notes whether index + 1 exists, then handles that pair.
     */
    public void loadTutorial(final int index) {
        if (levelIndex != null) {
            if (levelIndex != index) {
                throw new IllegalArgumentException("inconsistent index");
            } else {
                return;
            }
        }
        // Set before the asynchronous work starts, so a second call during loading already sees
        // the index.
        levelIndex = index;
        disposables.b(this.packManager.currentPack
                .d()
                .b(tutorialRepository::observeTutorials)
                .d()
                .c(list -> {
                    // If several entries share the index, the last one is kept; a missing index
                    // throws a RuntimeException inside the chain.
                    TutorialInfo target = null;
                    boolean hasNext = false;
                    for (TutorialInfo t : list) {
                        if (t.getIndex() == index) target = t;
                        if (t.getIndex() == index + 1) hasNext = true;
                    }
                    if (target == null) {
                        throw new RuntimeException("tutorial with index " + index + " not found.");
                    }
                    return new b.i.g.c_2<>(target, hasNext);
                })
                .a(g.a.a.a.b_2.a())
                .a(pair -> {

                    TutorialInfo targetTutorial = pair.a_5;
                    hasNextLevel = pair.b;
                    tutorial = targetTutorial.getFileInfo();

                    // The hint shows when the stored last score is 0 or below.
                    hintVisible.a(targetTutorial.getUserLastScore() <= 0);
                    showIntro = !targetTutorial.hasUserInfo();

                    // Only initialize the first time `loadTutorial` is run.
                    if (tutorialPlayer == null) {
                        resetFeedback();

                        // The A/B test results are not read. The options end up as long grace and
                        // grace on, hints on, timing bar off, and the lesson starts at once.
                        TutorialOptions options = new TutorialOptions(false, false);
                        abTestManager.longGraceNext();
                        options.longGrace = true;
                        abTestManager.lenientScoringNext();
                        abTestManager.getScoringName();
                        abTestManager.getLongGraceName();
                        options.graceEnabled = true;

                        TutorialParams params = this.tutorialParams;
                        TutorialFileInfo fileInfo = targetTutorial.getFileInfo();
                        params.settings.showHints();
                        options.keyFeedback = true;
                        params.settings.showTimingBar();
                        options.lockKeys = false;
                        options.autoStart = true;
                        // This view model is handed to the new player along with the level file,
                        // the clock from the params and the options built above.
                        this.tutorialPlayer = new TutorialManager(this, fileInfo, params.clock, options);

                        disposables.b(tutorialPlayer.keyTracker.pressEvents.subject
                                .a((g.a.d.c_2<KeyPressEvent>) this::updateStep));

                        disposables.b(tutorialPlayer.keyTracker.keyStates.subject
                                .a((g.a.d.c_2<KeyState[]>) noteStates::a));

                        // isPlayable covers PREVIEWING but not PLAY_WAITING, while isPlaying
                        // covers PLAY_WAITING but not PREVIEWING. Entering PLAYING hides the hint
                        // and posts dismiss and playing events.
                        disposables.b(tutorialPlayer.getStateStream().a((g.a.d.c_2<TutorialState>) s -> {
                            playState = s;
                            isPreviewing.a(s == TutorialState.PREVIEWING);
                            isPlayable.a(s == TutorialState.PREVIEWING
                                    || s == TutorialState.PLAYING
                                    || s == TutorialState.PLAY_GRACE_PERIOD
                                    || s == TutorialState.PLAY_GRACE_FINISHING);
                            isPlaying.a(s == TutorialState.PLAYING
                                    || s == TutorialState.PLAY_WAITING
                                    || s == TutorialState.PLAY_GRACE_FINISHING
                                    || s == TutorialState.PLAY_GRACE_PERIOD);
                            if (s == TutorialState.PLAYING) {
                                dismissEvent.a(new OneShotValue<>(false));
                                hintVisible.a(false);
                                playingEvent.a(new OneShotValue<>(true));
                            }
                        }));

                        // Highlight pads from the player state and the currently pressed pads.
                        disposables.b(h_2.a(tutorialPlayer.getStateStream(), pressedPadsSubject, this::updateLitPads)
                                .a((g.a.d.c_2<boolean[]>) padHighlights::a));

                        // The key array maps each color slot to a pad. With keys [4, 9] and colors
                        // [red, blue], pad 4 gets red and pad 9 gets blue, and every other pad
                        // stays null. The pad handlers ignore null pads. Keys must lie in 0 to 11.
                        Pad.Color[] colorsArray = new Pad.Color[12];
                        for (int i = 0; i < targetTutorial.getFileInfo().getKey().length; i++) {
                            colorsArray[targetTutorial.getFileInfo().getKey()[i]] = targetTutorial.getFileInfo().getColors()[i];
                        }
                        padColors.a(colorsArray);

                    }
                    // These logs run on every load result, not only on the first.
                    analytics.logTutorialEnter(targetTutorial.getName(), targetTutorial.getIndex());
                    analytics.logTutorialStart(targetTutorial.getName(), targetTutorial.getIndex());

                    resetFeedback();
                }));
    }

    /**
     * Reused output of updateLitPads, so each emission carries this same array.
     */
    public final boolean[] padLit = new boolean[12];
    /**
     * Receives each required-key set from onKeysChanged; it is combined with the state stream to
     * drive pad highlights.
     */
    public final g.a.j.a_2<Set<Integer>> pressedPadsSubject = new g.a.j.a_2<>();

    /**
     * A highlighted hold is recorded in pendingPads instead of raising a press event.
     */
    @Override
    public void onKeyPress(Page p, int padIndex, boolean highlight, boolean hold) {
        // The segment plays on every press, highlighted or not; only highlighted presses touch
        // pendingPads or pressEvent.
        conductor.playSegment(p, padIndex, false);
        if (highlight) {
            if (hold) {
                // The array is changed in place and set again, so observers receive the same
                // instance.
                boolean[] keys = pendingPads.a();
                keys[padIndex] = true;
                pendingPads.a(keys);
            } else {
                pressEvent.a(new OneShotValue<>(padIndex));
            }
        }
    }

    @Override
    public void onKeysChanged(Set<Integer> requiredKeys) {
        pressedPadsSubject.a(requiredKeys);
    }

    @Override
    public void onProgress(int progress) {
        currentStep.a(progress);
    }

    /**
     * Clears the pending flag only for a highlighted release, and posts only if the flag was set.
     */
    @Override
    public void onKeyRelease(Page p, int padIndex, boolean highlight) {
        // The segment stops on every release, whether highlighted or not.
        conductor.stopSegment(p, padIndex, false);
        if (highlight) {
            boolean[] keys = pendingPads.a();
            if (keys[padIndex]) {
                keys[padIndex] = false;
                pendingPads.a(keys);
            }
        }
    }

    @Override
    public void onFinished() {
        retryEvent.a(new OneShotValue<>(true));
        int[][] gameSpec = tutorial.getBeatmap();
        if (gameSpec[0].length == 1) {
            selectLevelEvent.a(new OneShotValue<>(gameSpec[0][0]));
        } else {
            selectLevelEvent.a(new OneShotValue<>(-1));
        }
    }

    public LiveData<HintState> getHintState() {
        return hintState;
    }

    public LiveData<OneShotValue<Integer>> getNextLevelEvent() {
        return nextLevelEvent;
    }

    public LiveData<OneShotValue<Boolean>> getDismissEvent() {
        return dismissEvent;
    }

    public LiveData<OneShotValue<Integer>> getSelectLevelEvent() {
        return selectLevelEvent;
    }

    public LiveData<Integer> getCurrentStep() {
        return currentStep;
    }

    public LiveData<OneShotValue<Integer>> getPressEvent() {
        return pressEvent;
    }

    public LiveData<boolean[]> getPendingPads() {
        return pendingPads;
    }

    @Override
    public void onReset() {
        // Stops all segments and clears every pending hold. pendingPads is published again only if
        // at least one flag was set, so observers see nothing when none was.
        conductor.stopAllSegments(false);
        boolean anyPending = false;
        boolean[] keys = pendingPads.a();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i]) {
                keys[i] = false;
                anyPending = true;
            }
        }
        if (anyPending) {
            pendingPads.a(keys);
        }

    }

    @Override
    public void onScore(int score) {
        int[] gradeCutoffs = tutorial.getGrades();
        final int targetTutorialIndex = tutorial.getIndex();

        final String tutorialName = tutorial.getName();
        // Special score logging applies to one named pack only, and only for levels found in the
        // listed score ids.
        boolean isLevelScore = tutorialName.equals("dubstep_never_stop");
        if (isLevelScore) {
            for (int i : FlurryManager.scoreLevelIds) {
                if (i == tutorial.getIndex()) {
                    analytics.logSpecialScore(i, score);
                }
            }
        }

        // Compute the result grade.
        int grade = 0;
        // Scans the cutoffs from the last index down, and the grade is one more than the first
        // index whose cutoff the score meets. With cutoffs [50, 70, 90], a score of 75 gives 2, 95
        // gives 3 and 40 gives 0.
        for (int i = gradeCutoffs.length; --i >= 0; ) {
            if (score >= gradeCutoffs[i]) {
                grade = i + 1;
                break;
            }
        }
        final int resultGrade = grade;
        if (grade > 0) {
            analytics.logTutorialEvent(tutorial.getName(), tutorial.getIndex());
        }

        // Saves the attempt, then reads back the stored progress for this level and pack; that
        // stored row, not only this score, drives the hint.
        disposables.b(tutorialRepository.saveTutorialProgress(targetTutorialIndex, tutorialName,
                score, grade)
                .b(g.a.i.b_2.a())
                .a(tutorialRepository.tutorialDao.getTutorialByIdAndPack(targetTutorialIndex, tutorialName)
                        .b(g.a.i.b_2.a()))
                .a(g.a.a.a.b_2.a())
                .a((progress) -> {
                    // finished means the best stored score meets the first cutoff. A failed
                    // attempt on a level passed before gives grade 0 but finished true, so isEnd
                    // stays false and isStart or isIntro can still be set.
                    final boolean finished = gradeCutoffs[0] <= progress.bestScore;
                    hintState.a(new HintState(
                            progress.bestScore,
                            resultGrade,
                            score,
                            resultGrade == 0 && !finished,
                            hasNextLevel && finished,
                            !hasNextLevel && finished,
                            showIntro));
                    // showIntro reaches only the first hint after it was set.
                    showIntro = false;
                }));
    }

    /**
     * Ignores pads with no color. The first valid press while waiting starts play: progress
     * timer from now, grace timer at total plus grace duration, and a scorer reset.
     */
    public void onPadPressed(int padIndex) {
        if (padColors.a() == null
                || padColors.a()[padIndex] == null) return;

        TutorialManager player = this.tutorialPlayer;
        KeyTracker tracker = player.keyTracker;
        // Presses are dropped while the tracker's pending flag is set.
        if (tracker.pending) return;
        if (player.state.value == TutorialState.PLAY_WAITING) {
            player.state.setValue(TutorialState.PLAYING);
            player.progressTimer.start(
                    player.clock.elapsedMillis());

            // The grace deadline is the total duration plus the grace duration: a total of 8000
            // and a grace of 500 give 8500.
            player.graceTimer.start((long) player.totalDuration + player.graceDuration);
            player.scorer.reset();
        }
        Object currentState = player.state.value;
        if (currentState == TutorialState.PLAYING
                || currentState == TutorialState.PLAY_GRACE_PERIOD
                || currentState == TutorialState.PLAY_GRACE_FINISHING) {
            // If several active notes use this pad, the last one in iteration order is judged.
            BeatNote head = null;
            for (BeatNote beatNote : player.activeNotes) {
                if (beatNote.key == padIndex) {
                    head = beatNote;
                }
            }
            // judge's result is checked against ±100: below -100 a release event is sent for this
            // pad, above 100 a press event, and only when key feedback is on.
            long val = player.scorer.judge(padIndex, head != null);
            // The listener hears a press without highlight even when no note matched.
            player.listener.onKeyPress(player.tutorialInfo.getPage(), padIndex, false, false);


            if (head != null) {
                if (tracker.keyFeedback) {
                    final long timeOff = val;
                    if (timeOff < -100L)
                        tracker.pressEvents.acceptCurrent(e -> KeyTracker.release(padIndex, e));
                    if (timeOff > 100L)
                        tracker.pressEvents.acceptCurrent(e -> KeyTracker.press(padIndex, e));
                }
                player.activeNotes.remove(head);
                // If it's the last note required, advance beat
                if (player.activeNotes.isEmpty()) {
                    player.advanceBeat();
                } else {
                    // Otherwise only this key leaves the required set, and the listener gets the
                    // updated view so the highlights follow.
                    player.requiredKeys.remove(head.key);
                    player.listener.onKeysChanged(player.requiredKeysView);
                }
                if (head.type == BeatNote.NoteType.LONG_PRESS) {
                    // A long press stores its end beat by key, so onPadUp can remove it on
                    // release.
                    player.holdEndBeats.put(head.key, head.endBeat);
                }
            }
        }
    }

    /**
     * Touching a colored pad while IDLE posts a dismiss event with true; other states and
     * uncolored pads change nothing.
     */
    public void onPadTouched(int padIndex) {
        Pad.Color[] colors = padColors.a();
        if (colors == null) return;
        if (colors[padIndex] == null) return;
        if (playState == TutorialState.IDLE) {
            dismissEvent.a(new OneShotValue<>(true));
        }
    }

    /**
     * The release reaches the listener only in PLAYING, and the stored hold end is removed only
     * then; grace and waiting states leave both untouched.
     */
    public void onPadUp(int padIndex) {
        if (padColors.a() == null
                || padColors.a()[padIndex] == null) return;


        TutorialManager player = tutorialPlayer;
        final Float f = player.holdEndBeats.get(padIndex, null);

        if (player.state.value == TutorialState.PLAYING) {
            player.listener.onKeyRelease(player.tutorialInfo.getPage(), padIndex, false);
            // Hold may have been released after front edge expired
            if (f != null) {
                player.holdEndBeats.remove(padIndex);
            }
        }
    }

    /**
     * Result of a scored attempt; advanceLevel acts on isStart and finishHint on isIntro.
     */
    public static class HintState {
        public final int stepIndex;
        public final int padIndex;
        public final boolean isEnd;
        public final boolean isStart;
        public final boolean isIntro;

        /**
         * Stores grade as stepIndex and the third argument as padIndex, and onScore passes the
         * score there. attemptCount and showAV are not kept.
         */
        public HintState(int attemptCount, int grade, int padIndex,
                  boolean isEnd, boolean isStart, boolean isIntro,
                  boolean showAV) {
            this.stepIndex = grade;
            this.padIndex = padIndex;
            this.isEnd = isEnd;
            this.isStart = isStart;
            this.isIntro = isIntro;
        }
    }

    /**
     * One per pad in stepArray; padIndex is taken from a press event's state.
     */
    public static class PadStep {
        public int padIndex;
        public boolean lit;
    }
}
