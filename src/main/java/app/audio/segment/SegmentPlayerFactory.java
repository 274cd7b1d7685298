package app.audio.segment;

import f.b.d_2;

import h.a.a_2;

/**
 * Each get() builds a new SegmentPlayer with its own SoundPool.
 */
public final class SegmentPlayerFactory implements d_2 {
  public final a_2<PackAssetReader> packAssetReaderProvider;

  public SegmentPlayerFactory(a_2<PackAssetReader> packAssetReaderProvider) {
    this.packAssetReaderProvider = packAssetReaderProvider;
  }

  @Override
  public Object get() {
    return new SegmentPlayer(packAssetReaderProvider.get());
  }
}
