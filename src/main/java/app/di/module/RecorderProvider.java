/*
 * Builds a Recorder through PlayerModule.provideRecorder from five injected providers: the
 * Application, a WavSourceOpener, a Clock, a b.q.j_2 value and a WavFileWriter.Factory. No
 * dependency is fetched when this object is created. Each is first needed when a Recorder is
 * requested. The one module instance stored here is used by every call, and the finished Recorder
 * goes with a message to d.g.b.a.b.d.e_2.a before it is returned.
 */
package app.di.module;

import android.app.Application;

import app.core.common.Clock;
import app.recording.Recorder;
import app.recording.WavSourceOpener;
import app.recording.WavFileWriter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecorderProvider implements Factory {
  public final PlayerModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<WavSourceOpener> sourceOpenerProvider;

  public final Provider<Clock> clockProvider;

  /**
   * Feeds the lifecycle parameter of provideRecorder.
   */
  public final Provider<b.q.j_2> lifecycleProvider;

  public final Provider<WavFileWriter.Factory> writerFactoryProvider;

  /**
   * Only stores the references. No provider is called here, so building this object never triggers
   * any dependency.
   */
  public RecorderProvider(
      PlayerModule module,
      Provider<Application> applicationProvider,
      Provider<WavSourceOpener> sourceOpenerProvider,
      Provider<Clock> clockProvider,
      Provider<b.q.j_2> lifecycleProvider,
      Provider<WavFileWriter.Factory> writerFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sourceOpenerProvider = sourceOpenerProvider;
    this.clockProvider = clockProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.writerFactoryProvider = writerFactoryProvider;
  }

  /**
   * All five providers are queried on every call, in parameter order, and a new Recorder is built
   * each time. If a provider throws, the call stops before construction.
   */
  @Override
  public Object get() {
    Recorder recorder = module.provideRecorder(
        applicationProvider.get(),
        sourceOpenerProvider.get(),
        clockProvider.get(),
        lifecycleProvider.get(),
        writerFactoryProvider.get());
    d.g.b.a.b.d.e_2.a(recorder, "Cannot return null from a non-@Nullable @Provides method");
    return recorder;
  }
}
