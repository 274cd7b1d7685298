/*
 * Runs a 32-step pattern over 24 segments on the main thread and publishes its state to subjects.
 * Each step holds a set of segments. mainPattern is fixed at 32 sets, and alternatePattern, when
 * set, replaces it for playback while useAlternatePattern is true. BeatTickRunnable fires only
 * those segments of the current step whose segmentMask entry is true, after dropping the ones
 * conflictingSegments rules out. start and stop are counted so nested callers share one tick loop,
 * setBpm derives the tick delay, and saveState and restoreState move mainPattern and bpm through
 * LooperStateRepository under stateKey.
 */
package app.audio.segment;

import android.os.Handler;
import android.os.Looper;

import app.cache.repository.LooperStateRepository;
import app.core.common.Logger;

import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;

import g.a.b.c_2;
import g.a.e.b.b_2;
import g.a.j.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class BeatLooper {
  static final int CELL_COUNT = 32;
  /**
   * Segment indices run 0 to 23; segmentMask, stepSegments and toggleSegment's two 12-cell pages
   * are sized from this.
   */
  static final int SEGMENT_COUNT = 24;
  public final LooperStateRepository looperStateStore;
  public final Handler handler;
  public final Runnable beatTask;
  public final e_2<Integer> stepSubject;
  public final e_2<List<Set<Segment>>> patternSubject;
  public final e_2<Set<Segment>> activeSegmentsSubject;
  public final e_2<boolean[]> maskSubject;
  public final e_2<Boolean> useAlternatePatternSubject;
  public final e_2<Boolean> hasAlternatePatternSubject;
  public final boolean[] segmentMask;
  public final List<Set<Segment>> mainPattern;
  public List<Set<Segment>> alternatePattern;
  public final Set<Segment> activeSet;
  public SegmentListener segmentListener;
  public String stateKey;
  public int beatDelayMs;
  public int currentStep;

   public Map<Page, boolean[]> pageMasks;

  public c_2 loadDisposable;
  public int bpm;
  public int defaultBpm;
  public boolean useAlternatePattern;
  /**
   * While true, setBpm and toggleSegment return at once; resetBpm and restoreState clear it before
   * applying their bpm.
   */
  public boolean restoring;
  public int startCount; // for start() and stop()
  public Segment[] stepSegments;
  public e_2<Integer> bpmSubject;
  /**
   * Indexed by segment index; the tick reads the entry for each occupied slot, so it must hold an
   * entry for every index that can fire.
   */
  public List<Set<Segment>> conflictingSegments; 

  public BeatLooper(LooperStateRepository looperStateStore) {
    this.beatTask = new BeatTickRunnable(this);
    this.beatDelayMs = 150;
    this.bpm = 100;
    this.defaultBpm = 100;
    this.startCount = 0;
    this.stepSegments = new Segment[SEGMENT_COUNT];

    // bpmSubject starts holding 100 in its value reference, matching bpm before any setBpm call.
    Integer defaultValue = 100;
    
    g.a.j.a_2 defaultBpmSubject = new g.a.j.a_2<>();
    AtomicReference valueHolder = defaultBpmSubject.c;
    b_2.a(defaultValue, "defaultValue is null");
    valueHolder.lazySet(defaultValue);
    this.bpmSubject = defaultBpmSubject;

    this.looperStateStore = looperStateStore;
    this.handler = new Handler(Looper.getMainLooper());
    this.stepSubject = new g.a.j.a_2();
    this.patternSubject = new g.a.j.a_2();
    this.activeSegmentsSubject = new g.a.j.b_2();
    this.maskSubject = new g.a.j.a_2();
    this.useAlternatePatternSubject = new g.a.j.a_2();
    this.hasAlternatePatternSubject = new g.a.j.a_2();
    this.segmentMask = new boolean[SEGMENT_COUNT];
    Arrays.fill(this.segmentMask, true);
    this.maskSubject.a(this.segmentMask);
    final ArrayList<Set<Segment>> mainPattern = new ArrayList<>(CELL_COUNT);

    int step;
    for (step = 0; step < CELL_COUNT; ++step) {
      mainPattern.add(new HashSet<>(SEGMENT_COUNT));
    }

    // The list is unmodifiable but the 32 sets inside it are not; restoreState and
    // applyAlternatePattern edit them in place.
    this.mainPattern = Collections.unmodifiableList(mainPattern);
    setUseAlternatePattern(false);
    this.patternSubject.a(this.currentPattern());
    this.activeSet = new HashSet<>(SEGMENT_COUNT);
  }

  public final void setUseAlternatePattern(boolean useAlternate) {
    this.useAlternatePattern = useAlternate;
    this.useAlternatePatternSubject.a(this.useAlternatePattern);
  }

  public final List<Set<Segment>> currentPattern() {
    return this.useAlternatePattern ? this.alternatePattern : this.mainPattern;
  }

  /**
   * A new list over the current pattern's step sets, so edits to a step land in the pattern.
   */
  public List<Set<Segment>> copyPatterns() {
    return new ArrayList<>(this.currentPattern());
  }

  public boolean hasAlternatePattern() {
    return this.alternatePattern != null;
  }

  public final void resetBpm() {
    this.restoring = false;
    this.setBpm(this.defaultBpm);
  }

  /**
   * Saves only mainPattern and bpm. cells is indexed [step][segment index].
   */
  public void saveState() {
    final LooperStateRepository.LooperState state = new LooperStateRepository.LooperState();
    state.bpm = this.bpm;

    for (int step = 0; step < this.mainPattern.size(); ++step) {
      for (Segment segment : this.mainPattern.get(step)) {
        state.cells[step][segment.getIndex()] = true;
      }
    }

    this.looperStateStore.saveLooperState(this.stateKey, state)
            .a(() -> Logger.debug("BeatLooper", "Looper state saved."),
                error -> Logger.warn("BeatLooper", "Error occurred while saving looper state!")
            );
  }

  public void start() {
    // Only the first start schedules a tick. Example: start, start, stop keeps the loop running,
    // and the second stop cancels it. A start at bpm 0 schedules nothing, but a later setBpm above
    // 0 posts the tick because startCount is above 0.
    if (this.startCount == 0 && this.bpm > 0) {
      this.handler.postDelayed(this.beatTask, (long) this.beatDelayMs);
    }

    ++this.startCount;
  }

  /**
   * Switches back to mainPattern, then sets every mask entry true except those for segments used
   * in any step, which become false.
   */
  public final void updateSegmentMask() {
    this.setUseAlternatePattern(false);
    final List<Set<Segment>> pattern = this.currentPattern();
    this.patternSubject.a(pattern);
    Arrays.fill(this.segmentMask, true);

    for (Iterator<Set<Segment>> iterator = pattern.iterator(); iterator.hasNext(); ) {
      for (Segment segment : iterator.next()) {
        segmentMask[segment.getIndex()] = false;
      }
    }
    this.maskSubject.a(this.segmentMask);
  }

  public void stop() {
    --this.startCount;
    if (startCount == 0) {
      // Cancels the pending tick; currentStep keeps its value, so the next start continues from
      // the following step.
      handler.removeCallbacks(beatTask);
      updateSegmentMask();
    }
  }

   public void setBpm(int newBpm) {
     if (restoring) {
       return;
     }

    if (newBpm != this.bpm) { 
      this.bpm = newBpm;
      bpmSubject.a(Integer.valueOf(this.bpm));

      if (bpm > 0) {
        // Four ticks per beat, with integer division: 120 bpm gives 60000/120 = 500, then 125 ms
        // per step and 4 s per 32-step loop; 100 bpm gives the initial 150 ms.
        beatDelayMs = 60000 / bpm / 4; 
        // A running loop is rescheduled at once, so the new delay applies to the next tick rather
        // than after the pending one.
        if (startCount > 0) {
          handler.removeCallbacks(beatTask);
          handler.postDelayed(beatTask, beatDelayMs);
        } 
      } else
      handler.removeCallbacks(beatTask);
    }
  }

  public final void onStateLoadError(Throwable th) {
    Logger.warn("BeatLooper", "Error occurred while fetching looper state.", th);
    resetBpm();
  }

  public void toggleSegment(Page page, int cellIndex) {
     if (restoring) {
       return;
     }

    // Two pages of 12 cells: page ordinal 1 with cellIndex 3 gives index 15. Only ordinals 0 and 1
    // with cellIndex 0 to 11 stay inside the 24-entry mask.
    final int index = ((SEGMENT_COUNT / 2) * page.ordinal()) + cellIndex;
    boolean[] mask = this.segmentMask;
    mask[index] ^= true;
    this.maskSubject.a(mask);
  }

  /**
   * True if any segment in any step has its flag set in mask; mask must cover every segment index.
   */
  public static Boolean hasEnabledSegment(List list, boolean[] mask) {
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      Iterator segments = ((Set) iterator.next()).iterator();
      while (segments.hasNext()) {
        if (mask[((Segment) segments.next()).getIndex()]) {
          return Boolean.valueOf(true);
        }
      }
    }

    return Boolean.valueOf(false);
  }

  public final void enableSegment(Segment segment, boolean force) {
    // An entry that is already true is left alone. Without force, a segment used in any step of
    // the current pattern keeps its false entry.
    if (this.segmentMask[segment.getIndex()]) return;
    if (!force) {
      Iterator<Set<Segment>> iterator = this.currentPattern().iterator();

      while (iterator.hasNext()) {
        if (iterator.next().contains(segment)) return;
      }
    }
    this.segmentMask[segment.getIndex()] = true;
    this.maskSubject.a(this.segmentMask);
  }

  /**
   * Copies each alternate step into the matching main set in place, so holders of mainPattern see
   * the change; alternatePattern must have 32 steps.
   */
  public final void applyAlternatePattern() {
    if (!this.useAlternatePattern) {
      return;
    }
    List<Set<Segment>> pattern = this.currentPattern();

    for (int i = 0; i < CELL_COUNT; ++i) {
      Set<Segment> set = this.mainPattern.get(i);
      set.clear();
      set.addAll(pattern.get(i));
    }

    this.setUseAlternatePattern(false);
  }

  public final void restoreState(LooperStateRepository.LooperState state) {
     // Cleared first so the setBpm call below is not skipped.
     this.restoring = false;
    this.setBpm(state.bpm);
    Arrays.fill(this.segmentMask, true);

    // Each main step is rebuilt from cells[step][index] for all 24 indices, and every segment
    // placed in a step gets a false mask entry.
    for (int step = 0; step < this.mainPattern.size(); ++step) {
      Set<Segment> set = this.mainPattern.get(step);
      set.clear();

      for (int index = 0; index < SEGMENT_COUNT; ++index) {
        Segment segment = Segment.obtainByIndex(index);
        if (state.cells[step][segment.getIndex()]) {
          set.add(segment);
          this.segmentMask[index] = false;
        }
      }
    }
    this.maskSubject.a(this.segmentMask);
    // Publishes mainPattern even while the alternate pattern is in use.
    this.patternSubject.a(this.mainPattern);
  }

  interface SegmentListener {
    void onSegment(Segment segment);
  }
}
