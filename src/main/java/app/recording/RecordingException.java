package app.recording;

/**
 * Thrown when a track's data can't be used for recording
 */
public class RecordingException extends Exception {
    /**
     * Constructor
     *
     * @param msg Exception message
     */
    public RecordingException(String msg) {
        // Only a message is kept; no cause is attached.
        super(msg);
    }
}
