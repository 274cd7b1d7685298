/*
 * Each get() builds a new BeatLooper, with its own handler, pattern and mask, around the
 * LooperStateRepository its provider returns.
 */
package app.audio.segment;

import app.cache.repository.LooperStateRepository;

import f.b.d_2;

import h.a.a_2;

public final class BeatLooperFactory implements d_2 {
  public final a_2<LooperStateRepository> looperStateStoreProvider;

  public BeatLooperFactory(a_2<LooperStateRepository> looperStateStoreProvider) {
    this.looperStateStoreProvider = looperStateStoreProvider;
  }

  @Override
  public Object get() {
    return new BeatLooper(this.looperStateStoreProvider.get());
  }
}
