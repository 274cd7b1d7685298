package app.recording;

import app.core.common.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes 16-bit stereo PCM samples to a WAV file. The header is written by {@link #finish()}.
 *
 * This class is not thread safe
 */
public class WavFileWriter {

  private static final String TAG = "WavFileWriter";
  private static final int AUDIO_FORMAT = 1;
  private static final int NUM_CHANNELS = 2;
  private static final int BITS_PER_SAMPLE = 16;
  /**
   * Bytes per frame: 2 channels times 2 bytes per 16-bit sample. Byte counts become frame counts
   * by dividing by this.
   */
  private static final int BLOCK_ALIGN = 4;
  /**
   * 1,800,000 ms is 30 minutes. checkDuration rejects later times.
   */
  private static final long WAV_FILE_MAX_SIZE_MS = 1800000L;

  public final File file;
  public final RandomAccessFile accessFile;
  public final int sampleRate;

  /**
   * Holds the zeros for the header placeholder and for silence. Its length, 4096, is a multiple of
   * BLOCK_ALIGN, so each chunk holds whole frames.
   */
  public static byte[] zeroBuffer = new byte[4096];
  /**
   * Frames written so far. This is also the frame where the next append lands.
   */
  public int sampleCount;

  public final byte[] segmentBuffer = new byte[4096];
  public final ByteBuffer segmentView = ByteBuffer.wrap(segmentBuffer).order(ByteOrder.LITTLE_ENDIAN);
  public final byte[] readBuffer = new byte[4096];
  public final ByteBuffer readView = ByteBuffer.wrap(readBuffer).order(ByteOrder.LITTLE_ENDIAN);
  private static final int WAVE_HEADER_SIZE = 44;

  public WavFileWriter(int sampleRate, File file) throws IOException {
    this.file = file;
    this.accessFile = new RandomAccessFile(file, "rw");
    // Reserve the 44-byte header with zeros so audio starts at offset 44. finish() overwrites it
    // once the data length is known.
    accessFile.write(zeroBuffer, 0, WAVE_HEADER_SIZE);
    this.sampleRate = sampleRate;
  }

  /**
   * Write a segment to this wave file at special time
   *
   * startTime is inclusive, endTime is exclusive
   *
   * * 1.it will append to the file directly, if startTime is greater than current time
   * * 2.it will mix data into the middle of the file if startTime is smaller than current time
   *
   * the recordFile is not closed when this method returns.
   *
   * @param startTime milliseconds
   * @param endTime milliseconds, exclusive
   */
  public void writeSegment(AudioSource segment, long startTime, long endTime)
      throws RecordingException, IOException
  {
    // Only startTime is checked against the cap here, while writeLoop checks endTime. Frames
    // past the cap are not written.
    checkDuration(startTime);
    if (endTime <= startTime) {
      throw new RecordingException("interrupted segment ending time smaller than start time");
    }
    int segmentStartSample = msToSamples(startTime);
    int segmentEndSample = msToSamples(Math.min(endTime, WAV_FILE_MAX_SIZE_MS));
    // Never take more frames than the source holds, even if the time span is longer.
    int segmentFrames =
        Math.min(segmentEndSample - segmentStartSample, ((WavSource) segment).frameCount);
    // If the segment starts at or after the current end, pad the gap with silence and append.
    // Otherwise mix over existing frames and append whatever runs past the end.
    if (segmentStartSample >= this.sampleCount) {
      writeSilence(segmentStartSample - this.sampleCount);
      appendSegment(segment, segmentFrames);
    } else {
      int mixedSamples = mixSegment(segment, segmentStartSample, segmentFrames);
      if (mixedSamples < segmentFrames) {
        appendSegment(segment, segmentFrames - mixedSamples);
      }
    }
  }

  /**
   * Write segment as a loop fill data from startTime to endTime
   *
   * StartTime is inclusive, endTime is exclusive, this method will write a wave data from
   * startTime to endTime, with this segment repeated multiple times and clipped by endTime.
   *
   * the recordFile is not closed when this method returns.
   *
   * @param segment the channel contains the segment
   * @param startTime time in millisecond
   * @param endTime time in millisecond
   * @throws RecordingException when there is a sample rate mismatch or some unexpected errors.
   */
  public void writeLoop(AudioSource segment, long startTime, long endTime)
      throws RecordingException, IOException
  {
    checkDuration(endTime);

    // An empty or reversed range is logged and ignored, while writeSegment throws for it.
    if (endTime <= startTime) {
      Logger.debug(TAG, "loop ending time smaller than startTime");
      return;
    }
    int startSample = msToSamples(startTime);
    int endSample = msToSamples(endTime);
    if (startSample >= this.sampleCount) {
      writeSilence(startSample - this.sampleCount);
      // Each pass through the source is followed by a reset, so the next pass starts at its first
      // frame.
      while (this.sampleCount < endSample) {
        appendSegment(segment,
            Math.min(endSample - this.sampleCount, ((WavSource) segment).frameCount));
        ((WavSource) segment).input.reset();
      }
    } else {
      // currentPos counts frames done since startSample. storageEndPos is the span length in
      // frames.
      int currentPos = 0;
      int storageEndPos = endSample - startSample;
      while (currentPos < storageEndPos) {
        int numFrames =
            Math.min(storageEndPos - currentPos, ((WavSource) segment).frameCount);
        int framesWrote = mixSegment(segment, startSample, numFrames);
        startSample += framesWrote;
        currentPos += framesWrote;
        // The mix hit the current end of data. Append the rest of this pass, then finish with
        // plain appends below.
        if (framesWrote < numFrames) {
          int framesToAppend =
              Math.min(
                  storageEndPos - currentPos,
                  ((WavSource) segment).frameCount - framesWrote);
          appendSegment(segment, framesToAppend);
          currentPos += framesToAppend;
          ((WavSource) segment).input.reset();
          break;
        } else {
          ((WavSource) segment).input.reset();
        }
      }

      while (currentPos < storageEndPos) {
        int numFrames =
            Math.min(storageEndPos - currentPos, ((WavSource) segment).frameCount);
        appendSegment(segment, numFrames);
        currentPos += numFrames;
        ((WavSource) segment).input.reset();
      }
    }
  }

  /**
   * Writes at the file pointer, which must sit at the end of data. mixSegment seeks back there for
   * this. Zero or negative counts write nothing.
   */
  public final void writeSilence(long samplesToBePadded) throws IOException {
    // For example, 1000 frames become 4000 bytes.
    long bytesToBePadded = samplesToBePadded * BLOCK_ALIGN;
    while (bytesToBePadded > 0) {
      int numToWrite = (int) Math.min(bytesToBePadded, zeroBuffer.length);
      accessFile.write(zeroBuffer, 0, numToWrite);

      this.sampleCount += numToWrite / BLOCK_ALIGN;
      bytesToBePadded -= numToWrite;
    }
  }

  public int getDurationSeconds() {
    return (int) Math.round(this.sampleCount / (double) this.sampleRate);
  }

  /**
   * @return true if this file is not empty, after finish,
   */
  public boolean finish() throws IOException {
    // Nothing was recorded, so delete the file and report false instead of writing a header.
    if (this.sampleCount == 0) {
      discard();
      return false;
    }
    int length = this.sampleCount * BLOCK_ALIGN;
    byte[] header = new byte[WAVE_HEADER_SIZE];
    ByteBuffer waveHeader = ByteBuffer.wrap(header);
    waveHeader.order(ByteOrder.LITTLE_ENDIAN);
    // chunk descriptor
    putAscii(waveHeader, "RIFF");
    // The RIFF size leaves out its own 8-byte tag and size field, so it is 36 plus the data. For
    // example, 44100 frames give 176400 bytes and 176436.
    waveHeader.putInt(length + 36);
    putAscii(waveHeader, "WAVE");

    // sub chunk 1
    putAscii(waveHeader, "fmt ");
    waveHeader.putInt(16);
    waveHeader.putShort((short) AUDIO_FORMAT);
    waveHeader.putShort((short) NUM_CHANNELS);
    waveHeader.putInt(sampleRate);
    // Byte rate. At 44100 Hz this is 176400 bytes per second.
    waveHeader.putInt(sampleRate * NUM_CHANNELS * 2);
    waveHeader.putShort((short) BLOCK_ALIGN);
    waveHeader.putShort((short) BITS_PER_SAMPLE);

    // sub chunk 2
    putAscii(waveHeader, "data");
    waveHeader.putInt(length);

    accessFile.seek(0);
    accessFile.write(header);
    // Later writes go to a closed file and throw IOException.
    accessFile.close();
    return true;
  }

  public final void checkDuration(long endTime) throws RecordingException {
    if (endTime > WAV_FILE_MAX_SIZE_MS) {
      throw new RecordingException("duration is too large " + endTime);
    }
  }

  /**
   * Mixes the segment into the samples already in the recordFile, clamping each sum to the
   * 16-bit range. Stops at the current end of the recordFile.
   *
   * @param segment the serialized audio data
   * @param startPosition the frame offset of record file
   * @param numFrames the number of frames to be wrote.
   * @return the number of frames was wrote to recordFile
   */
  public final int mixSegment(AudioSource segment, int startPosition, int numFrames)
      throws RecordingException, IOException
  {
    checkSampleRate(segment);

    // Byte offsets are frames times 4 plus the header, so frame 10 starts at byte 84.
    int filePosition = startPosition * BLOCK_ALIGN + WAVE_HEADER_SIZE;
    int endPosition = this.sampleCount * BLOCK_ALIGN + WAVE_HEADER_SIZE;

    int maxByteToRead = numFrames * BLOCK_ALIGN;
    accessFile.seek(filePosition);
    int actualWriteFrames = 0;
    do {
      // Never read past the current end of data, so mixing stops there.
      int numToRead = Math.min(maxByteToRead, Math.min(endPosition - filePosition, readBuffer.length));
      int numRead = accessFile.read(readBuffer, 0, numToRead);
      if (numRead % BLOCK_ALIGN != 0) {
        throw new RecordingException("read record file returns a number cannot be divided by BLOCK_ALIGN.");
      }
      int numExpectToRead = readFully(segment, segmentBuffer, 0, numRead);
      // The source must supply as many bytes as were read from the file.
      if (numExpectToRead < numRead) {
        throw new RecordingException("wavFile's length is not enough");
      }

      readView.position(0);
      readView.limit(numRead);
      segmentView.position(0);
      segmentView.limit(numExpectToRead);

      // getShort advances through both buffers, while putShort(i * 2) writes the sum back in
      // place. Sums are clamped, so 30000 + 10000 becomes 32767.
      for (int i = 0; i < readView.limit() / 2; i++) {
        short recordedSample = readView.getShort();
        short resultingSample =
            (short) Math.min(Math.max(Short.MIN_VALUE, recordedSample + segmentView.getShort()), Short.MAX_VALUE);
        readView.putShort(i * 2, resultingSample);
      }

      accessFile.seek(filePosition);
      accessFile.write(readBuffer, 0, numRead);
      filePosition += numRead;
      maxByteToRead -= numRead;
      actualWriteFrames += numRead / BLOCK_ALIGN;
    } while (maxByteToRead != 0 && filePosition != endPosition);

    // Leave the pointer at the end of data so later appends and silence land after it.
    accessFile.seek(endPosition);
    // This can be fewer than numFrames. The caller appends the remainder.
    return actualWriteFrames;
  }

  public void discard() {
    try {
      accessFile.close();
    } catch (IOException e) {
      Logger.warn(TAG, "Close temp file failed");
    }

    if (!file.delete()) {
      Logger.warn(TAG, "delete discard file failed.");
    }
  }

  /**
   * Transform duration in milliseconds to number of per channel integer samples in chunk.
   */
  public final int msToSamples(long duration) {
    // sampleRate * duration is computed as a long before the float division. For example, 1500 ms
    // at 44100 Hz gives 66150 frames.
    return Math.round((sampleRate * duration) / 1000f);
  }

  /**
   * Appends exactly numFrames frames at the file pointer, which must be at the end of data.
   */
  public final void appendSegment(AudioSource segment, int numFrames)
      throws RecordingException, IOException
  {
    checkSampleRate(segment);

    int numToRead;
    do {
      // read raw bytes
      int maxByteToRead = numFrames * BLOCK_ALIGN;
      numToRead = Math.min(maxByteToRead, segmentBuffer.length);
      int numRead = readFully(segment, segmentBuffer, 0, numToRead);

      // Every pass must read at least one byte, or the source ran out early.
      if (numRead == 0) {
        throw new RecordingException("unexpected segment file eof.");
      }

      if (numRead % BLOCK_ALIGN != 0 ) {
        throw new RecordingException("Segment's size is not dividable by BLOCK_ALIGN. size: "
            + numRead);
      }

      // write to recordFile
      accessFile.write(segmentBuffer, 0, numRead);
      this.sampleCount += numRead / BLOCK_ALIGN;
      numFrames -= numRead / BLOCK_ALIGN;
    } while (numFrames !=0);
  }

  /**
   * Check channel's sample rate
   *
   * @throws RecordingException if not match
   */
  public final void checkSampleRate(AudioSource channel) throws RecordingException {
    if (((WavSource) channel).sampleRate != sampleRate) throw new RecordingException("Segment SampleRate mismatch.");
  }

  /**
   * read raw bytes of length byteToRead from channel to readBytes
   *
   * @return the number of bytes read.
   */
  public static int readFully(AudioSource channel, byte[] readBytes, int offset, int byteToRead) throws IOException {
    int totalRead = 0;
    while(true) {
      int numRead = ((WavSource) channel).input.read(readBytes, offset, byteToRead);
      if (numRead == -1) break;
      totalRead += numRead;
      offset += numRead;
      byteToRead -= numRead;
      if (byteToRead == 0) break;
    }
    return totalRead;
  }

  public static void putAscii(ByteBuffer buffer, String string) {
    // Each char is cut to its low byte, so only ASCII tags come out as written.
    for (int i = 0; i < string.length(); i++) buffer.put((byte) string.charAt(i));
  }

  /**
   * Closes the file without writing the header or deleting it, unlike finish and discard.
   */
  public void close() {
    try {
      accessFile.close();
    } catch (IOException e) {
      Logger.debug("Recorder", "Close access file failed ", e);
    }
  }

  public static class Factory {

    public final int sampleRate;

    public Factory(int sampleRate) {
      this.sampleRate = sampleRate;
    }

    public WavFileWriter create(File file) throws IOException {
      return new WavFileWriter(sampleRate, file);
    }
  }
}
