/*
 * Supplies a WavFileWriter.Factory built with the provided sample rate; each get() reads the rate
 * again and returns a new factory.
 */
package app.recording;

import f.b.d_2;

import h.a.a_2;

public final class WavFileWriterProvider implements d_2 {
  public final a_2<Integer> sampleRateProvider;

  public WavFileWriterProvider(
      a_2<Integer> sampleRateProvider) {
    this.sampleRateProvider = sampleRateProvider;
  }

  @Override public Object get() {
    return new WavFileWriter.Factory(sampleRateProvider.get());
  }
}
