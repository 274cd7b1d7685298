package app.recording;

/**
 * An opened track that a {@link WavFileWriter} reads samples from. {@link WavSource} is the one
 * implementation, and the writer reads its fields directly.
 */
public interface AudioSource {
}
