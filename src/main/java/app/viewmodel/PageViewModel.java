/*
 * Ties one page's view to the audio engine. setPage binds the view model to a single page and
 * subscribes to four streams from the Conductor and the BeatLooper. Each stream is cut down to
 * that page's pad array or its twelve segment slots and stored in a field that a getter exposes as
 * LiveData. All four subscriptions go into disposables, and onCleared calls c() on that field. The
 * segment commands read the last usedSegments array before they pass the page and index on to the
 * looper or the conductor.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import b.q.D;
import b.q.u;

import com.brarato.mixdj.pojos.Pad;
import com.brarato.mixdj.pojos.Page;
import com.brarato.mixdj.pojos.Segment;

import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;
import app.core.common.SingleLiveEvent;

import g.a.b.b_2;
import g.a.b.c_2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class PageViewModel extends D {
  public final Conductor conductor;
  public final BeatLooper beatLooper;
  public Page page;

  public u<Pad[]> pads = new u<>();
  public b_2 disposables = new b_2();
  public SingleLiveEvent<boolean[]> activeSegments = new SingleLiveEvent<>();
  public u<boolean[]> pageSegments = new u<>();
  public u<boolean[]> usedSegments = new u<>();

  public PageViewModel(Conductor conductor, BeatLooper beatLooper) {
    this.conductor = conductor;
    this.beatLooper = beatLooper;
  }

  public void setPage(Page page) {
    // Once a non-null page is set, later calls return here, so the four subscriptions are not
    // created a second time.
    if (this.page != null) return;
    this.page = page;
    c_2 padsSub = conductor.getPadsSubject(this.page)
      .b(g.a.a.a.b_2.a())
      .a((g.a.d.c_2<Pad[]>) pads -> this.pads.a(pads));

    c_2 activeSub = beatLooper.activeSegmentsSubject.a((g.a.d.c_2<Set<Segment>>) segments -> {
      // Slot i is true when the active set contains the segment for this page at index i.
      boolean[] result = new boolean[12];
      for (int i = 0; i < 12; i ++) {
        result[i] = segments.contains(Segment.obtain(page, i));
      }
      activeSegments.a(result);
    });

    // Each page owns a block of 12 entries in the mask
    c_2 maskSub = beatLooper.maskSubject
      .c(booleans -> {
        // Example: a page with ordinal 2 gets start 24 and keeps mask entries 24 through 35. If
        // the mask is shorter than start + 12, copyOfRange fills the missing slots with false.
        int start = 12 * page.ordinal();
        return Arrays.copyOfRange(booleans, start, start + 12);
      })
      .a((g.a.d.c_2<boolean[]>) booleans -> pageSegments.a(booleans));

    c_2 patternSub = beatLooper.patternSubject.a((g.a.d.c_2<List<Set<Segment>>>) sets -> {
      boolean[] result = new boolean[12];
      for (int i = 0; i < 12; i ++) {
        result[i] = false;
        Segment segment = Segment.obtain(page, i);
        // A segment counts as used when any set in the pattern contains it, and break stops the
        // search at the first match.
        for (Set<Segment> set : sets) {
          if (set.contains(segment)) {
            result[i] = true;
            break;
          }
        }
      }
      usedSegments.a(result);
    });

    disposables.a(padsSub, activeSub, maskSub, patternSub);
  }

  @Override
  public void onCleared() {
    disposables.c();
  }

  public void toggleSegment(int segIndex) {
    boolean[] segments = getUsedSegments().a();
    // Toggling goes through only for a segment that the last usedSegments array marks true. Before
    // any array arrives, the call does nothing.
    if (segments != null && segments[segIndex]) {
      beatLooper.toggleSegment(this.page, segIndex);
    }
  }

  public void playSegment(int segIndex) {
    boolean[] segments = getUsedSegments().a();
    // Playing is skipped for segments that are marked used. With no array yet, the call goes
    // through.
    if (segments != null && segments[segIndex]) return;
    conductor.playSegment(this.page, segIndex, true);
  }

  public void stopSegment(int segIndex) {
    boolean[] segments = getUsedSegments().a();
    if (segments != null && segments[segIndex]) return;
    conductor.stopSegment(this.page, segIndex, true);
  }

  public LiveData<boolean[]> getPageSegments() {
    return pageSegments;
  }

  public LiveData<boolean[]> getUsedSegments() {
    return usedSegments;
  }

  public LiveData<Pad[]> getPads() {
    return pads;
  }

  public LiveData<boolean[]> getActiveSegments() {
    return activeSegments;
  }
}
