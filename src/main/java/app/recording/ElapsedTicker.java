package app.recording;

/**
 * Runnable responsible for elapsed seconds counter.
 * Invoked every 500ms
 *
 */
public class ElapsedTicker implements Runnable {
    public final Recorder recorder;

    /**
     * Constructor
     *
     * @param recorder Controlling {@linkplain Recorder}
     */
    public ElapsedTicker(Recorder recorder) {
        this.recorder = recorder;
    }

    /**
     * Publishes the whole seconds passed since the controlling {@linkplain Recorder}'s
     * recording start time and reschedules itself in 500 ms
     */
    @Override
    public void run() {
        // Integer division truncates, so 1999 ms since start shows 1 second; the value changes
        // once a second although this runs every 500 ms.
        recorder.elapsedSeconds.a(
                (int) ((recorder.clock.elapsedMillis() - recorder.startTime) / 1000));
        recorder.mainHandler.postDelayed(this, 500);
    }
}
