/*
 * Builds a new PageViewModel on each get(), using the Conductor and BeatLooper that the two
 * providers return at that moment.
 */
package app.viewmodel;

import app.audio.segment.BeatLooper;
import app.audio.segment.Conductor;

import f.b.d_2;

import h.a.a_2;

public final class PageViewModelFactory implements d_2 {
  public final a_2<Conductor> conductorProvider;
  public final a_2<BeatLooper> beatLooperProvider;

  public PageViewModelFactory(a_2<Conductor> conductorProvider,
                              a_2<BeatLooper> beatLooperProvider) {
    this.conductorProvider = conductorProvider;
    this.beatLooperProvider = beatLooperProvider;
  }

  @Override
  public Object get() {
    return new PageViewModel(conductorProvider.get(), beatLooperProvider.get());
  }
}
