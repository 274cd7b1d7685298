/*
 * Builds a new DrumPadNotifier on each get call, using the Application that the injected provider
 * returns at that moment.
 */
package app.audio.segment;

import android.app.Application;

import f.b.d_2;

import h.a.a_2;

public final class DrumPadNotifierFactory implements d_2 {
  public final a_2<Application> applicationProvider;

  public DrumPadNotifierFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DrumPadNotifier get() {
    return new DrumPadNotifier(applicationProvider.get());
  }
}
