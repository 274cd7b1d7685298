/*
 * Gets a Recorder by casting the builder to PlaybackComponentBuilder, building a
 * PlaybackComponentImpl and calling its recorderProvider; any other Builder throws
 * ClassCastException.
 */
package app.di.module;

import app.di.component.AppComponentImpl;
import app.di.component.PlaybackComponent;
import app.recording.Recorder;

public class PlaybackResolver {

    public Recorder resolveRecorder(
            final PlaybackComponent.Builder builder) {
        return ((AppComponentImpl.PlaybackComponentImpl)
                ((AppComponentImpl.PlaybackComponentBuilder) builder).build()).recorderProvider.get();
    }

}
