/*
 * Builds a Conductor from the three providers on each get() call, then sets the looper's
 * segmentListener to its playSegmentFromLooper, so segments the looper fires are played, release
 * their conflict groups and reach the recorder through that conductor.
 */
package app.audio.segment;

import app.recording.Recorder;

import f.b.d_2;

import h.a.a_2;

public final class ConductorFactory implements d_2 {
      public ConductorFactory(a_2<SegmentPlayer> soundPlayerProvider, a_2<Recorder> recorderProvider, a_2<BeatLooper> beatLooperProvider) {
          this.soundPlayerProvider = soundPlayerProvider;
          this.recorderProvider = recorderProvider;
          this.beatLooperProvider = beatLooperProvider;
      }

      @Override public Object get() {
            Conductor conductor = new Conductor(soundPlayerProvider.get(), recorderProvider.get(), beatLooperProvider.get());
			conductor.beatLooper.segmentListener = conductor::playSegmentFromLooper;
			return conductor;
      }


      public final a_2<SegmentPlayer> soundPlayerProvider;
      public final a_2<Recorder> recorderProvider;
      public final a_2<BeatLooper> beatLooperProvider;
}
