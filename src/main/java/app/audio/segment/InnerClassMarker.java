package app.audio.segment;

/**
 * This class has no functionality.
 */
public class InnerClassMarker {
}
