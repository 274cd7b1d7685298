/*
 * Builds RecordViewModel instances from five providers, one for each constructor argument, with
 * create as a static shortcut to the constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.audio.segment.PackManager;
import app.cache.repository.RecordRepository;
import app.core.common.Clock;
import app.recording.Recorder;

import f.b.d_2;

import h.a.a_2;

public final class RecordViewModel_Factory implements d_2 {
    /**
     * Providers are stored as given and read only in get.
     */
    public final a_2<Application> applicationProvider;

    public final a_2<Recorder> recorderProvider;

    public final a_2<PackManager> packManagerProvider;

    public final a_2<RecordRepository> recordRepositoryProvider;

    public final a_2<Clock> clockProvider;

    public RecordViewModel_Factory(a_2<Application> applicationProvider, a_2<Recorder> recorderProvider, a_2<PackManager> packManagerProvider, a_2<RecordRepository> recordRepositoryProvider, a_2<Clock> clockProvider) {
        this.applicationProvider = applicationProvider;
        this.recorderProvider = recorderProvider;
        this.packManagerProvider = packManagerProvider;
        this.recordRepositoryProvider = recordRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    public static RecordViewModel_Factory create(a_2<Application> applicationProvider, a_2<Recorder> recorderProvider, a_2<PackManager> packManagerProvider, a_2<RecordRepository> recordRepositoryProvider, a_2<Clock> clockProvider) {
        return new RecordViewModel_Factory(applicationProvider, recorderProvider, packManagerProvider, recordRepositoryProvider, clockProvider);
    }

    /**
     * Each call reads every provider at that moment and constructs a fresh RecordViewModel, so no
     * instance is kept between calls; the argument order follows the RecordViewModel constructor.
     */
    @java.lang.Override
    public Object get() {
        return new RecordViewModel(applicationProvider.get(), recorderProvider.get(), packManagerProvider.get(), recordRepositoryProvider.get(), clockProvider.get());
    }
}
