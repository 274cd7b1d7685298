/*
 * get returns PlayerModule's sample rate, 44100 in the shown module, boxed as an Integer.
 */
package app.di.module;

import dagger.internal.Factory;

public final class SampleRateFactory implements Factory {
  public final PlayerModule module;

  public SampleRateFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return module.provideSampleRate();
  }
}
