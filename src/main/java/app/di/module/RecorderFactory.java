/*
 * Produces a Recorder through a PlaybackResolver. Each get fetches a PlaybackComponent.Builder,
 * lets the resolver turn it into a Recorder, passes that with a message to d.g.b.a.b.d.e_2.a, and
 * returns it.
 */
package app.di.module;

import app.di.component.PlaybackComponent;
import app.recording.Recorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecorderFactory implements Factory {

    public final PlaybackResolver resolver;

    /**
     * Read only inside get and never in the constructor, so each request can receive a different
     * builder.
     */
    public final Provider<PlaybackComponent.Builder> builderProvider;

    public RecorderFactory(
            PlaybackResolver resolver,
            Provider<PlaybackComponent.Builder> builderProvider) {
        this.resolver = resolver;
        this.builderProvider = builderProvider;
    }

    /**
     * Asks builderProvider for a builder on every call and hands it to the resolver, which builds
     * a new subcomponent from that builder.
     */
    @Override
    public Object get() {
        Recorder recorder = resolver.resolveRecorder(builderProvider.get());
        d.g.b.a.b.d.e_2.a(recorder, "Cannot return null from a non-@Nullable @Provides method");
        return recorder;
    }
}
