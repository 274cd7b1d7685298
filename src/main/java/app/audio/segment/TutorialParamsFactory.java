/*
 * Supplies TutorialParams through the d_2 interface. The two providers are stored at construction
 * and resolved only inside get(), so each result uses whatever Clock and AbTestManager they return
 * at that moment.
 */
package app.audio.segment;

import app.core.common.Clock;

import f.b.d_2;

import h.a.a_2;

/**
 * Each get() builds a new TutorialManager.TutorialParams from the clock and AbTestManager
 * providers.
 */
public final class TutorialParamsFactory implements d_2 {
  public final a_2<Clock> clockProvider;
  public final a_2<AbTestManager> abTestManagerProvider;

  public TutorialParamsFactory(a_2<Clock> clockProvider, a_2<AbTestManager> abTestManagerProvider) {
    this.clockProvider = clockProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public Object get() {
    return new TutorialManager.TutorialParams(this.clockProvider.get(), this.abTestManagerProvider.get());
  }
}
