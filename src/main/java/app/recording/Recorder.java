/*
 * Records pack tracks into one WAV file using three threads. segmentPressed hands presses to a
 * RecordingThread handler thread, which turns them into timed requests for a RecordWriterThread.
 * The writer thread drains a blocking queue and mixes each track into a temp file through a
 * WavFileWriter. Times come from the shared Clock in milliseconds and become offsets from the
 * writer's start time. The writer reports to ThreadCallback, which quits the handler thread and
 * forwards the result; CallbackForwarder posts it to the main thread, resets state, then notifies
 * every registered callback.
 */
package app.recording;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseIntArray;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Page;

import app.core.common.Clock;
import app.core.common.Logger;
import app.error.EmptyDataException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Records a segment of audio and saves it to wav file.
 * Recording is cancelled automatically by the registered lifecycle observer.
 */
public class Recorder {

    /**
     * Outcome of a recording session; CallbackForwarder and ThreadCallback both implement it to
     * relay the writer thread's result onward.
     */
    public interface RecordCallback {
        /**
         * This callback is called after recording succeeds.
         *
         * @param tempFile tempFile contains recorded wav file.
         * @param duration duration in seconds
         */
        void onRecorded(File tempFile, int duration);

        /**
         * This callback is called after recording was cancelled.
         */
        void onCancel();

        /**
         * This callback is called when any error occurs.
         */
        void onError(Exception e);
    }

    /**
     * FINISHING is set by cancelRecording while the writer winds down; resetState sets
     * NOT_RECORDING again once a result arrives.
     */
    public enum RecordingState {
        NOT_RECORDING,
        RECORDING,
        FINISHING
    }

    /**
     * Runs various registered {@link RecordCallback}, when it's necessary
     */
    public class CallbackForwarder implements RecordCallback {
        @Override
        public void onRecorded(File tempFile, int duration) {
            // Posting to the main looper runs resetState and every listener on the main thread;
            // all three methods reset first and notify second, so listeners already see
            // NOT_RECORDING and a null activeThread.
            mainHandler.post(() -> {
                resetState();
                for (RecordCallback callback : callbacks) {
                    callback.onRecorded(tempFile, duration);
                }
            });
        }

        @Override
        public void onCancel() {
            mainHandler.post(() -> {
                resetState();
                for (RecordCallback callback : callbacks) {
                    callback.onCancel();
                }
            });
        }

        @Override
        public void onError(Exception e) {
            mainHandler.post(() -> {
                resetState();
                for (RecordCallback callback : callbacks) {
                    callback.onError(e);
                }
            });
        }
    }

    /**
     * One unit of work for the writer thread. startMs and endMs are Clock times in milliseconds,
     * and a SINGLE request carries 0 as endMs since its length comes from the track itself.
     */
    private static class RecordRequest {
        public final Page page;
        public final int slot;
        public final long startMs;
        public final long endMs;
        public final RequestType type;

        public RecordRequest(Page page, int slot, RequestType type, long startMs, long endMs) {
            this.page = page;
            this.slot = slot;
            this.startMs = startMs;
            this.endMs = endMs;
            this.type = type;
        }

        /**
         * SINGLE writes a whole track, SINGLE_INTERRUPTED only the part up to a release, LOOP the
         * span between beginLoop and endLoop.
         */
        enum RequestType {
            SINGLE,
            SINGLE_INTERRUPTED,
            LOOP
        }
    }

    /**
     * Record thread responsible for mixing the sound file - it records
     * relative to the start of the recording
     */
    public static class RecordWriterThread extends Thread {

        public final Clock clock;

        public final PackFileInfo packInfo;

        public final WavSourceOpener sourceOpener;

        public final BlockingQueue<RecordRequest> requests;

        public final File directory;

        public final RecordCallback callback;

        /**
         * Start time of each looping slot at index page.ordinal() * 12 + slot, so 24 entries cover
         * two pages of 12 slots; 0 marks a slot that is not looping.
         */
        public final long[] loopStarts;

        public final WavFileWriter.Factory writerFactory;

        /**
         * Set when run begins; every request offset is measured from it.
         */
        public long startTime;

        public File tempFile;

        public WavFileWriter writer;

        // Stop flag, set from other threads
        public volatile boolean stopRequested = false;

        /**
         * Set together with stopRequested by abort; when set, run discards the file instead of
         * finishing it.
         */
        public boolean cancelRequested = false;
        /**
         * @param directory target dir for the audio file
         * @param sourceOpener opener for read pack file
         * @param packInfo          the recording pack
         */
        public RecordWriterThread(File directory, WavSourceOpener sourceOpener,
                           PackFileInfo packInfo,
                           RecordCallback callback, Clock clock, WavFileWriter.Factory writerFactory) {
            this.packInfo = packInfo;
            this.sourceOpener = sourceOpener;
            requests = new LinkedBlockingQueue<>();
            this.directory = directory;

            loopStarts = new long[24];
            this.callback = callback;
            this.clock = clock;
            this.writerFactory = writerFactory;
        }

        /**
         * Stores the current Clock time for the slot, which endLoop later turns into one LOOP
         * request; page ordinal 1 and slot 3 use index 15.
         */
        public static void beginLoop(RecordWriterThread recorderThread, Page page, int slot) {
            recorderThread.loopStarts[page.ordinal() * 12 + slot] =
                    recorderThread.clock.elapsedMillis();
        }

        /**
         * cancelRequested is written before the volatile stopRequested, so a reader that sees the
         * stop flag also sees the cancel flag.
         */
        public static void abort(RecordWriterThread recorderThread) {
            recorderThread.cancelRequested = true;
            recorderThread.stopRequested = true;
        }

        /**
         * Graceful stop: requests already queued are still written and the file is finished.
         */
        public static void requestStop(RecordWriterThread recorderThread) {
            recorderThread.stopRequested = true;
        }

        @Override
        public void run() {
            // Reused for each batch and cleared after it.
            List<RecordRequest> requestsBatch = new ArrayList<>();
            try {
                startTime = clock.elapsedMillis();
                // Without a directory no temp file can be made; the EmptyDataException leads to
                // onError while writer is still null.
                if (directory == null) {
                    throw new EmptyDataException();
                }
                tempFile = File.createTempFile("tmpRecord", ".wav", directory);
                this.writer = writerFactory.create(tempFile);
                requestLoop:
                while (true) {
                    // Waiting at most 100 ms lets the loop notice stopRequested within about that
                    // time while the queue stays empty.
                    RecordRequest nextRequest = requests.poll(100, TimeUnit.MILLISECONDS);
                    if (nextRequest != null) {
                        requestsBatch.add(nextRequest);
                        // drainTo moves every other queued request into the batch, so they are
                        // handled in arrival order without a poll each.
                        requests.drainTo(requestsBatch);
                        for (RecordRequest input : requestsBatch) {
                            nextRequest = input;
                            // A request is skipped only when both flags are set, which only abort
                            // does; after requestStop alone the batch is still written.
                            if (!stopRequested || !cancelRequested) {
                                handleRequest(nextRequest);
                            } else {
                                break requestLoop;
                            }
                        }
                        requestsBatch.clear();
                    } else if (stopRequested) {
                        break;
                    }
                }
                // A cancel discards the file; otherwise finish decides whether there is a result,
                // and a false return is reported as a cancel.
                if (cancelRequested) {
                    writer.discard();
                    callback.onCancel();
                } else if (writer.finish()) {
                    callback.onRecorded(tempFile, writer.getDurationSeconds());
                } else {
                    callback.onCancel();
                }
                Logger.debug("Record", "Record completed: " + tempFile.getAbsolutePath());
            } catch (InterruptedException e) {
                Logger.debug("Recorder", "Interrupted.");
                Thread.currentThread().interrupt();
                if (writer != null) {
                    writer.discard();
                }
                callback.onCancel();
            } catch (IOException | RecordingException | EmptyDataException e) {
                if (writer != null) {
                    writer.discard();
                }
                callback.onError(e);
            } finally {
                // Runs after discard or finish on every path once a writer exists.
                if (writer != null) {
                    writer.close();
                }
            }
        }

        /**
         * Runs on the writer thread. Each case opens its own source and closes its input in
         * finally, even when writing throws; the casts rely on openSource returning a WavSource.
         */
        public final void handleRequest(RecordRequest request) throws RecordingException, IOException {
            switch (request.type) {
                case SINGLE:
                    AudioSource source = this.sourceOpener
                            .openSource(packInfo, request.page, request.slot);
                    try {
                        // Offset of the press within the recording: a press at 5000 ms with
                        // startTime 2000 gives 3000 ms.
                        long offsetMs = request.startMs - startTime;
                        writer.checkDuration(offsetMs);
                        int offsetSamples = writer.msToSamples(offsetMs);
                        // A press at or past the end written so far gets silence up to the offset,
                        // then the whole track: with sampleCount 1000 and an offset of 1500
                        // samples, 500 silent samples come first.
                        if (offsetSamples >= writer.sampleCount) {
                            writer.writeSilence(offsetSamples - writer.sampleCount);
                            writer.appendSegment(source, ((WavSource) source).frameCount);
                        } else {
                            // Otherwise the track overlaps written audio and is mixed in from the
                            // offset; if mixSegment reports 400 of 800 frames mixed, the remaining
                            // 400 are appended after the current end.
                            int frameCount = ((WavSource) source).frameCount;
                            int mixedFrames = writer.mixSegment(source, offsetSamples, frameCount);
                            if (mixedFrames < frameCount) {
                                writer.appendSegment(source, frameCount - mixedFrames);
                            }
                        }
                        return;
                    } finally {
                        // Close the underlying file or stream
                        ((WavSource) source).input.close();
                    }
                case SINGLE_INTERRUPTED:
                    source = this.sourceOpener
                            .openSource(packInfo, request.page, request.slot);
                    try {
                        // Both the press and the release are given as offsets, so the writer gets
                        // only the played part of the track.
                        writer.writeSegment(source, request.startMs - startTime,
                                request.endMs - startTime);
                        return;
                    } finally {
                        ((WavSource) source).input.close();
                    }
                case LOOP:
                    source = this.sourceOpener
                            .openSource(packInfo, request.page, request.slot);
                    try {
                        // Same offsets as SINGLE_INTERRUPTED, but spanning from beginLoop to
                        // endLoop.
                        writer.writeLoop(source, request.startMs - startTime,
                                request.endMs - startTime);
                        return;
                    } finally {
                        ((WavSource) source).input.close();
                    }
            }
        }

        /**
         * Called from other threads; requests arriving once stopRequested is set are dropped.
         */
        public final void enqueue(RecordRequest request) {
            /*
             * Don't add request into request list if recording is stopped.
             */
            if (stopRequested) {
                return;
            }
            if (!requests.offer(request)) {
                Logger.warn("Recorder", "Request is not added to request list.");
            }
        }

        /**
         * Requires beginLoop for the slot first: the 0 sentinel makes an unstarted slot throw
         * IllegalStateException, and resetting it to 0 lets the same slot loop again.
         */
        public final void endLoop(Page page, int slot) {
            int slotIndex = page.ordinal() * 12 + slot;
            long loopStart = loopStarts[slotIndex];
            if (loopStart == 0L) {
                throw new IllegalStateException(page.toString() + "-" + slot + " is not looping.");
            }
            long loopEnd = clock.elapsedMillis();

            enqueue(new RecordRequest(page, slot,
                    RecordRequest.RequestType.LOOP, loopStart, loopEnd));
            loopStarts[slotIndex] = 0L;
        }
    }

    /**
     * This class prepares recording requests and passes them to {@linkplain RecordWriterThread}.
     */
    public static class RecordingThread extends HandlerThread {

        public final Clock clock;

        public final PackFileInfo packInfo;

        public final WavSourceOpener sourceOpener;

        /**
         * Writer thread that this handler thread feeds; the constructor creates and starts it.
         */
        public final RecordWriterThread writer;

        public final RecordCallback callback;

        /**
         * Bound to this thread's looper, so every scheduled press and delayed write runs on this
         * thread.
         */
        public final Handler handler;

        /**
         * Contains the pending press of every track
         */
        public final ArrayList<PendingRequest> pressSlots;

        /**
         * Cache for track durations
         */
        public final SparseIntArray durationCache = new SparseIntArray();

        /**
         * Presses not yet written or released, while pressSlots keeps only the latest per slot;
         * flushAndStop writes what is left here.
         */
        public final Set<PendingRequest> pending = new HashSet<>();

        /**
         * Set by cancelRecording so segmentPressed ignores further presses.
         */
        public boolean finished = false;

        /**
         * Constructor
         *
         * @param clock   Helper {@linkplain Clock} for time related caliculations
         * @param packInfo        Actually used {@linkplain PackFileInfo} for the recording
         * @param sourceOpener Used {@linkplain WavSourceOpener} for extracting file related metadata
         * @param callback {@linkplain RecordCallback} receiving the recording result
         * @param directory The recorded file's directory
         * @param writerFactory A WavFileWriter factory responsible for audio file manipulations
         */
        public RecordingThread(Clock clock, PackFileInfo packInfo, WavSourceOpener sourceOpener,
                        RecordCallback callback, File directory, WavFileWriter.Factory writerFactory) {
            super("RecorderDelayThread");
            this.clock = clock;
            this.packInfo = packInfo;
            this.writer =
                    new RecordWriterThread(directory, sourceOpener, packInfo, new ThreadCallback(), clock, writerFactory);
            this.sourceOpener = sourceOpener;
            this.callback = callback;
            // 24 null entries, one per slot index page.ordinal() * 12 + slot.
            pressSlots = new ArrayList<>(Collections.nCopies(2 * 12, null));
            // The thread must be started before getLooper, which returns null for a thread that is
            // not alive and otherwise waits for the looper.
            start();
            this.handler = new Handler(getLooper());
            // The writer thread takes its start time when run begins, so request offsets count
            // from about this point.
            writer.start();
        }

        /**
         * Drops every pending post, including delayed press writes, then quits the looper;
         * ThreadCallback calls it from the writer thread.
         */
        public static void shutdown(RecordingThread recorderThread) {
            recorderThread.handler.removeCallbacksAndMessages(null);
            recorderThread.quit();
        }

        /**
         * Stores a pending {@linkplain RecordRequest.RequestType#SINGLE} request for the track and
         * passes it to the {@linkplain RecordWriterThread} once the track's duration plus 100 ms
         * has passed, unless it was cancelled before
         *
         * @param page      {@linkplain Page}
         * @param slot      Track of the page
         * @param pressTime Clock time of the press, used as the {@linkplain RecordRequest} start time
         */
        public void scheduleSegmentPress(Page page, int slot, long pressTime) {
            try {
                final RecordRequest request =
                        new RecordRequest(page, slot, RecordRequest.RequestType.SINGLE, pressTime, 0L);
                // Reading the duration may open the track; a failure reports an error and aborts
                // the writer, ending the session.
                int duration = computeDuration(page, slot);
                final int slotIndex = page.ordinal() * 12 + slot;
                final PendingRequest pendingRequest = new PendingRequest(request);
                // A new press replaces the slot's entry; an earlier press stays in pending and its
                // delayed write still runs.
                pressSlots.set(slotIndex, pendingRequest);
                pending.add(pendingRequest);
                // The delay is the track length plus 100 ms: a 1500 ms track is written 1600 ms
                // after this post, unless released or flushed first.
                handler.postDelayed(() -> {
                    writeRequest(pendingRequest);
                }, duration + 100);
            } catch (IOException | RecordingException exception) {
                callback.onError(exception);
                RecordWriterThread.abort(writer);
            }
        }

        /**
         * Passes the pending request's {@linkplain RecordRequest} to {@linkplain RecordWriterThread}
         * if it is not cancelled and removes it from the pending requests
         *
         * @param pendingRequest The pending request to write
         */
        public final void writeRequest(PendingRequest pendingRequest) {
            RecordRequest request = pendingRequest.request;
            // A cancelled request was already handled by releaseSegment, so it is not written
            // again.
            if (!pendingRequest.cancelled) {
                writer.enqueue(request);
                int slot = request.page.ordinal() * 12 + request.slot;
                pressSlots.set(slot, null);
                pending.remove(pendingRequest);
            }
        }

        /**
         * Cancels the pending request of the track. If the release happened after the request's
         * start time, a {@linkplain RecordRequest.RequestType#SINGLE_INTERRUPTED} request covering
         * the time until the release is passed to the {@linkplain RecordWriterThread}
         *
         * @param page        {@linkplain Page}
         * @param slot        Track of page
         * @param releaseTime Clock time of the release
         */
        public void releaseSegment(Page page, int slot, long releaseTime) {
            int slotIndex = page.ordinal() * 12 + slot;
            PendingRequest pendingRequest = pressSlots.get(slotIndex);
            if (pendingRequest != null) {
                pendingRequest.cancelled = true;
                pressSlots.set(slotIndex, null);
                pending.remove(pendingRequest);
                RecordRequest request = pendingRequest.request;
                // Only a release after the press time writes anything: a press at 1000 ms released
                // at 1400 ms gives an interrupted request from 1000 to 1400. If the delayed write
                // already ran, the slot is null and the release does nothing.
                if (releaseTime > request.startMs) {
                    RecordRequest nextRequest =
                            new RecordRequest(request.page, request.slot,
                                    RecordRequest.RequestType.SINGLE_INTERRUPTED, request.startMs,
                                    releaseTime);
                    writer.enqueue(nextRequest);
                }
            }
        }

        public final int computeDuration(Page page, int slot) throws RecordingException, IOException {
            int slotIndex = page.ordinal() * 12 + slot;
            // -1 marks a slot whose duration is not cached yet.
            int cachedDuration = durationCache.get(slotIndex, -1);
            if (cachedDuration != -1) {
                return cachedDuration;
            }
            AudioSource audioSource = null;
            int duration;
            try {
                audioSource = sourceOpener.openSource(packInfo, page, slot);
                // frames is a float, so the division keeps its fraction: 66150 frames at 44100 Hz
                // give 1.5 s, rounded to 1500 ms.
                float frames = ((WavSource) audioSource).frameCount;
                duration = Math.round(frames / ((WavSource) audioSource).sampleRate * 1000);
                durationCache.put(slotIndex, duration);
            } finally {
                // audioSource stays null if openSource throws, so only an opened input is closed.
                if (audioSource != null) {
                    ((WavSource) audioSource).input.close();
                }
            }
            return duration;
        }

        /**
         * Writes all pending requests and asks the writer to stop
         */
        public final void flushAndStop() {
            // Iterates over a copy because writeRequest removes entries from pending; requests
            // whose delay has not passed yet are written now.
            for (PendingRequest pendingRequest : new HashSet<>(pending)) {
                writeRequest(pendingRequest);
            }
            // Stop is requested after the writes because enqueue drops every request once
            // stopRequested is set.
            RecordWriterThread.requestStop(writer);
        }

        /**
         * A track press waiting to be written, unless it gets cancelled
         */
        private static class PendingRequest {
            public final RecordRequest request;

            /**
             * Set by releaseSegment; the delayed writeRequest checks it before writing.
             */
            public boolean cancelled = false;

            private PendingRequest(RecordRequest request) {
                this.request = request;
            }
        }

        /**
         * Callback passed to record thread
         */
        class ThreadCallback implements RecordCallback {

            public ThreadCallback() {
            }

            /**
             * Each method runs on the writer thread. It first quits this handler thread, so no
             * delayed press is posted after the result, then forwards to the callback given to the
             * constructor.
             */
            @Override
            public void onError(Exception e) {
                RecordingThread.shutdown(RecordingThread.this);
                callback.onError(e);
            }

            @Override
            public void onCancel() {
                RecordingThread.shutdown(RecordingThread.this);
                callback.onCancel();
            }

            @Override
            public void onRecorded(File tempFile, int duration) {
                RecordingThread.shutdown(RecordingThread.this);
                callback.onRecorded(tempFile, duration);
            }
        }
    }

    /**
     * Requires an active session, since activeThread is used without a check. Marks it finished,
     * drops delayed press writes, aborts the writer and sets FINISHING; the writer then reports a
     * cancel, and resetState follows on the main thread.
     */
    public void cancelRecording() {
        activeThread.finished = true;
        activeThread.handler.removeCallbacksAndMessages(null);
        RecordWriterThread.abort(activeThread.writer);
        state.a(RecordingState.FINISHING);
    }

    /**
     * Runs on the main thread from CallbackForwarder; removing elapsedTicker ends its 500 ms
     * reposting.
     */
    public final void resetState() {
        activeThread = null;
        state.a(RecordingState.NOT_RECORDING);
        mainHandler.removeCallbacks(elapsedTicker);
    }

    public void segmentPressed(Page page, int slot) {
        // Read once into a local so that the check and the post use the same session.
        final Recorder.RecordingThread thread = activeThread;
        if (thread != null && !thread.finished) {
            // The press time is read before posting, so time spent waiting in the handler queue
            // does not shift the timestamp.
            final long pressTime = thread.clock.elapsedMillis();
            thread.handler.post(() -> {
                thread.scheduleSegmentPress(page, slot, pressTime);
            });
        }
    }

    /**
     * Session in progress, or null; resetState clears it.
     */
    public RecordingThread activeThread = null;

    /**
     * State of the recording
     */
    public final g.a.j.e_2<RecordingState> state = g.a.j.c_2.b(1);

    /**
     * Main-thread handler used by CallbackForwarder and ElapsedTicker.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Callbacks notified on the main thread about the recording result
     */
    public List<RecordCallback> callbacks = new ArrayList<>();

    public final Context appContext;

    public final Clock clock;

    public final WavFileWriter.Factory writerFactory;

    public final WavSourceOpener sourceOpener;

    /**
     * Seconds elapsed since the recording started.
     */
    public final g.a.j.e_2<Integer> elapsedSeconds = new g.a.j.a_2<>();

    /**
     * ElapsedTicker subtracts this from the Clock time to get elapsed seconds.
     */
    public long startTime = 0L;

    /**
     * Reposts itself on mainHandler until resetState removes it.
     */
    public final Runnable elapsedTicker = new ElapsedTicker(this);

    public Recorder(Application app, WavSourceOpener sourceOpener, Clock clock, b.q.j_2 lifecycle,
                    WavFileWriter.Factory writerFactory) {
        this.clock = clock;
        this.sourceOpener = sourceOpener;
        this.appContext = app.getApplicationContext();
        // The state holds NOT_RECORDING before any session, so the lifecycle check and other
        // readers always find a value.
        this.state.a(RecordingState.NOT_RECORDING);
        this.writerFactory = writerFactory;
        // Apart from d, each overridden method forwards to a static method of b.q.c_2, passing
        // itself and the owner.
        lifecycle.a(new b.q.d_2() {
            @Override
            public void d(b.q.n owner) {
                // Only a RECORDING session is cancelled, so a session already FINISHING is not
                // cancelled again.
                if (state.b() == RecordingState.RECORDING) {
                    cancelRecording();
                }
            }

            @Override
            public void a(b.q.n owner) {
                b.q.c_2.d(this, owner);
            }

            @Override
            public void b(b.q.n owner) {
                b.q.c_2.a(this, owner);
            }

            @Override
            public void c(b.q.n owner) {
                b.q.c_2.c(this, owner);
            }

            @Override
            public void e(b.q.n owner) {
                b.q.c_2.b(this, owner);
            }

            @Override
            public void f(b.q.n owner) {
                b.q.c_2.e(this, owner);
            }
        });
    }

    public PackFileInfo packInfo;

}
