/*
 * Supplies a fixed sample rate of 44100. On each call it also builds a new Recorder from the
 * application, the source opener, the clock, a b.q.j_2 value and the writer factory.
 */
package app.di.module;

import android.app.Application;

import app.core.common.Clock;
import app.recording.Recorder;
import app.recording.WavSourceOpener;
import app.recording.WavFileWriter;

public class PlayerModule {

    public int provideSampleRate() {
        return 44100;
    }

    public Recorder provideRecorder(Application application,
                        WavSourceOpener sourceOpener,
                        Clock clock, b.q.j_2 lifecycle,
                        WavFileWriter.Factory writerFactory) {
        return new Recorder(application,
                sourceOpener, clock, lifecycle, writerFactory);
    }
}
