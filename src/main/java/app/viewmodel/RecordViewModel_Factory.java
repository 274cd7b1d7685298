package app.viewmodel;

import android.app.Application;

import app.audio.segment.PackManager;
import app.cache.repository.RecordRepository;
import app.core.common.Clock;
import app.recording.Recorder;

import f.b.d_2;

import h.a.a_2;

/**
 * Builds a new RecordViewModel on every get(). Each provider is resolved at that moment, not when
 * the factory is created.
 */
public final class RecordViewModel_Factory implements d_2 {
    public final a_2<Application> applicationProvider;

    public final a_2<Recorder> recorderProvider;

    public final a_2<PackManager> repositoryProvider;

    public final a_2<RecordRepository> saverProvider;

    public final a_2<Clock> nameProviderProvider;

    public RecordViewModel_Factory(a_2<Application> applicationProvider, a_2<Recorder> recorderProvider, a_2<PackManager> repositoryProvider, a_2<RecordRepository> saverProvider, a_2<Clock> nameProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.recorderProvider = recorderProvider;
        this.repositoryProvider = repositoryProvider;
        this.saverProvider = saverProvider;
        this.nameProviderProvider = nameProviderProvider;
    }

    public static RecordViewModel_Factory create(a_2<Application> applicationProvider, a_2<Recorder> recorderProvider, a_2<PackManager> repositoryProvider, a_2<RecordRepository> saverProvider, a_2<Clock> nameProviderProvider) {
        return new RecordViewModel_Factory(applicationProvider, recorderProvider, repositoryProvider, saverProvider, nameProviderProvider);
    }

    @java.lang.Override
    public Object get() {
        // The argument order must match the constructor: PackManager comes before
        // RecordRepository.
        return new RecordViewModel(applicationProvider.get(), recorderProvider.get(), repositoryProvider.get(), saverProvider.get(), nameProviderProvider.get());
    }
}
