package app.recording;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/***
 * Represents an audio track
 */
public class WavSource implements AudioSource {
    /**
     * Used to create mark for InputStream and RandomAccessFile objects,
     * they can move to that mark and read description or audio data
     */
    interface MarkableInput {

        /**
         * The constructor marks right after the 44-byte header, so reset returns to the first
         * audio byte.
         */
        void mark(int maxPos) throws IOException;

        void close() throws IOException;

        int read(byte[] buffer) throws IOException;

        int read(byte[] b, int off, int len) throws IOException;

        void reset() throws IOException;

    }

    /**
     * Mark for InputStream object, they can move to that marked position on the
     * track file which has description or audio data
     */
    static class StreamWavInput implements MarkableInput {
        public final InputStream stream;

        public StreamWavInput(InputStream stream) {
            // mark and reset need markSupported; an unsupported stream is rejected here instead of
            // failing on the first reset.
            if (!stream.markSupported())
                throw new IllegalArgumentException("stream doesn't support mark");
            this.stream = stream;
        }

        /**
         * Set the mark on the current position
         * @param maxPosition read limit of the mark
         */
        @Override
        public void mark(int maxPosition) {
            // The constructor passes Integer.MAX_VALUE, so the mark never expires; a buffering
            // stream may keep every byte read since the mark.
            stream.mark(maxPosition);
        }

        /**
         * Close the stream
         */
        @Override
        public void close() throws IOException {
            stream.close();
        }

        /**
         * Read up to len bytes into b starting at off
         *
         * @param b - array of bytes (description or audio data)
         * @param off - offset
         * @param len - length of read
         * @return the number of bytes actually read
         */
        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // May return fewer than len bytes, or -1 at end of stream.
            return stream.read(b, off, len);
        }

        /**
         * Move back to the marked position
         */
        @Override
        public void reset() throws IOException {
            stream.reset();
        }

        /**
         * Read array of bytes - description or audio data
         *
         * @param b - array of bytes
         * @return the nmber of bytes read
         */
        @Override
        public int read(byte[] b) throws IOException {
            return stream.read(b);
        }
    }


    /**
     * Mark for RandomAccessFile object, they can move to that marked position on the
     * track file which has description or audio data
     */
    static class FileWavInput implements MarkableInput {
        public final RandomAccessFile file;
        public long markPosition;
        public FileWavInput(RandomAccessFile file) {
            this.file = file;
        }

        /**
         * Set the mark on the current file position
         * @param maxPosition - read limit, not used
         */
        @Override
        public void mark(int maxPosition) throws IOException {
            // The limit is ignored: the file pointer is remembered, so reset works after any
            // amount of reading.
            markPosition = file.getFilePointer();
        }

        /**
         * Close the file
         */
        @Override
        public void close() throws IOException {
            file.close();
        }

        /**
         * Read up to len bytes into b starting at off
         *
         * @param b - array of bytes (description or audio data)
         * @param off - offset
         * @param len - length of read
         * @return the number of bytes actually read
         */
        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return file.read(b, off, len);
        }

        /**
         * Move back to the marked position
         */
        @Override
        public void reset() throws IOException {
            file.seek(markPosition);
        }

        /**
         * Read array of bytes - description or audio data
         *
         * @param b - array of bytes
         * @return the nmber of bytes read
         */
        @Override
        public int read(byte[] b) throws IOException {
            return file.read(b);
        }
    }

    /**
     * Underlying input of the header and audio data
     */
    public final MarkableInput input;

    /**
     * Sample rate
     */
    public final int sampleRate;

    /**
     * Size of the data section in bytes
     */
    public final int byteCount;

    /**
     * Number of 16-bit stereo frames
     */
    public final int frameCount;

    /**
     * Constructor
     */
    public WavSource(MarkableInput input) throws RecordingException, IOException {
        /*
            Canonical: Offset (Byte Number) - Size (Bytes) - Description
            0-4 - 4 bytes - Marks the file as a riff file. Characters are each 1 byte long,
            File size (integer) - 4 bytes - Size of the overall file - 8 bytes(in little-endian),
            File Type Header - 4 bytes - Format = "WAVE"
            Format Chunk Marker - 4 bytes  - "fmt " with a blank space at the end
            Length of Format Data - 4 bytes - Length of the format data as listed above
            Type of Format - 2 bytes - Type of format (1 - PCM)
            Number of Channels - 2 bytes - Number of Channels
            Sample Rate - 4 bytes - Sample Rate
            (Sample Rate * BitsPerSample * Channels) / 8 - 4 bytes - Sample Rate * Bits per sample * Channels / 8.
            (BitsPerSample * Channels) / 8 - 2 bytes - Bits per sample * Channels / 8
            Bits per Sample - 2 bytes - Bits per sample
            Data = "data" - 4 bytes - "data",
            Size of the Data Section - 4 bytes - Size of the Data section in bytes.
         */
        this.input = input;
        ByteBuffer littleEndianBuffer = ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN);
        // Only the canonical 44-byte layout is accepted: a 16-byte fmt chunk directly followed by
        // data. Files with extra chunks before data fail the check at offset 36.
        byte[] header = new byte[44];
        // A single read must return all 44 bytes; any shorter count, including -1, raises
        // RecordingException.
        if (input.read(header) != header.length)
            throw new RecordingException("Incomplete header.");

        if (!matchAscii(header, 0, "RIFF"))
            throw new RecordingException("RIFF magic number check failed.");

        if (!matchAscii(header, 8, "WAVE"))
            throw new RecordingException("WAVE format check failed.");

        if (!matchAscii(header, 12, "fmt "))
            throw new RecordingException("fmt sub-chunk check failed.");

        // Two-byte little-endian fields are compared byte by byte: PCM format 1 is bytes 1, 0.
        if (header[20] != 1 || header[21] != 0)
            throw new RecordingException("wav is not in PCM format.");

        if (header[22] != 2 || header[23] != 0)
            throw new RecordingException("wav is not a stereo.");

        // Stereo and 16 bits fix each frame at 4 bytes. Byte rate, block align and the size fields
        // are not checked.
        if (header[34] != 16 || header[35] != 0)
            throw new RecordingException("BitsPerSample is not 16.");

        if (!matchAscii(header, 36, "data"))
            throw new RecordingException("data sub-chunk check failed");

        // get sampleRate
        littleEndianBuffer.clear();
        // Bytes 24 to 27 go into the reused 4-byte buffer and are read as a little-endian int.
        littleEndianBuffer.put(header, 24, 4);
        littleEndianBuffer.flip();
        sampleRate = littleEndianBuffer.getInt(0);

        // get dataSize
        littleEndianBuffer.clear();
        littleEndianBuffer.put(header, 40, 4);
        littleEndianBuffer.flip();
        byteCount = littleEndianBuffer.getInt(0);
        // Sizes above 2147483647 read as negative signed ints and are rejected.
        if (byteCount < 0)
            throw new RecordingException("unsigned data size is not supported");

        // 4 bytes per frame: 176400 bytes give 44100 frames, one second at 44100 Hz. Trailing
        // bytes short of a frame are ignored.
        frameCount = byteCount / 4;

        input.mark(Integer.MAX_VALUE);
    }

    /**
     * Checks whether an ASCII encoded byte array is the same as a string
     *
     * @param data Byte array
     * @param pos  Position index
     * @param str  String value
     * @return True, if str.char[i] == data[pos + i], otherwise false
     */
    public static boolean matchAscii(byte[] data, int pos, String str) {
        // Compares raw signed bytes to chars, so only characters below 128 can match. pos plus the
        // string length must lie inside data; the 44-byte header covers every check.
        int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            if (data[pos + i] != c) {
                return false;
            }
        }
        return true;
    }
}
