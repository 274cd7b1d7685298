/*
 * Runs the record screen: it starts and stops the shared Recorder, mirrors the recorder's state
 * and elapsed seconds into observable fields, and steps an int state through naming and saving the
 * finished file. Stopping opens a RecordingSession that offers a default name. saveNamed then
 * checks the chosen name with RecordRepository and either finishes or asks whether to overwrite.
 * The recorder answers through onRecorded, onCancel and onError, whose effect depends on the
 * current step, and saveRecordFile moves the file and inserts a RecordInfo row. The name and the
 * file may arrive in either order, so each order has its own state.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import b.q.u;

import com.brarato.mixdj.R;

import app.audio.segment.PackManager;
import app.cache.entity.RecordInfo;
import app.cache.repository.RecordRepository;
import app.core.common.Clock;
import app.core.common.Logger;
import app.core.common.OneShotValue;
import app.recording.Recorder;

import g.a.b.b_2;
import g.a.b.c_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordViewModel extends AppViewModel implements Recorder.RecordCallback {

    /**
     * Date part of the default recording name; hours and minutes are joined by a hyphen, not a
     * colon.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH-mm", Locale.US);

    /**
     * Fed from recorder state: true only while the recorder reports RECORDING, so FINISHING
     * already reads as false.
     */
    public final u<Boolean> recordingLive = new u<>();
    public final u<String> elapsedText = new u<>();
    public final u<String> namePrompt = new u<>();
    public final u<OneShotValue<Boolean>> saveResult = new u<>();

    public final u<Boolean> overwriteDialogVisible = new u<>();
    public final u<Boolean> progressVisible = new u<>();
    public final Handler mainHandler;
    public final Recorder recorder;

    public final Clock clock;
    public final RecordRepository recordRepository;
    public final PackManager packManager;

    /**
     * Each subscription made here is passed to disposables.b, keeping them together for onCleared.
     */
    public final b_2 disposables = new b_2();

    // recording flow state, 0 when idle
    public int state;
    public Recorder.RecordingState recorderState;
    /**
     * recordFile and recordDuration are set by onRecorded only when the file arrives before a name
     * (state 2 to 3), and are used in state 3.
     */
    public File recordFile;
    public int recordDuration;
    /**
     * Name chosen before the file arrived (state 4); onRecorded saves the file under it.
     */
    public String pendingName;
    public String packName;

    /**
     * The open naming round. It is set when recording stops and set back to null once the name is
     * settled, the recording is discarded, cancelled or failed, or the view model is cleared.
     */
    public RecordingSession pendingSession = null;

    public RecordViewModel(Application application,
                           Recorder recorder,
                           PackManager packManager,
                           RecordRepository recordRepository,
                           Clock clock) {
        super(application);
        this.recorder = recorder;
        this.recordRepository = recordRepository;
        this.clock = clock;
        disposables.b(
                this.recorder.state.a(s -> {
                    this.recorderState = s;
                    this.recordingLive.a(s == Recorder.RecordingState.RECORDING);
                })
        );
        disposables.b(
                this.recorder.elapsedSeconds.a(integer -> {
                    // 125 seconds gives 02:05; minutes never wrap into hours, so 6000 seconds
                    // gives 100:00.
                    String elapsed = String.format(Locale.US,
                            "%02d:%02d",
                            integer / 60,
                            integer % 60);
                    this.elapsedText.a(elapsed);
                })
        );
        this.packManager = packManager;
        this.disposables.b(
                this.packManager.currentPack.a(it -> packName = it.name)
        );

        this.mainHandler = new Handler(Looper.getMainLooper());
        // State values used below: 0 idle, 1 recording, 2 stopped with neither a name nor the
        // file, 3 file delivered but unnamed, 4 named while the file is still coming, 5 cancelled
        // while waiting for the file so it can be deleted.
        this.state = 0;
        // This registration is what routes onRecorded, onCancel and onError here; onCleared
        // removes it.
        this.recorder.callbacks.add(this);
    }

    public LiveData<Boolean> overwriteDialogVisible() {
        return overwriteDialogVisible;
    }

    public LiveData<Boolean> isRecording() {
        return recordingLive;
    }

    public LiveData<Boolean> recordingLiveData() {
        return recordingLive;
    }

    public LiveData<String> namePrompt() {
        return namePrompt;
    }


    /**
     * Only states 0 and 1 act; in any later state the call is ignored until the flow is back at 0.
     */
    public void toggleRecording() {
        if (state == 0) {
            Recorder recorder = this.recorder;
            if (recorder.activeThread != null) {
                throw new IllegalStateException("Recorder is recording.");
            }

            recorder.activeThread = new Recorder.RecordingThread(
                    recorder.clock,
                    recorder.packInfo,
                    recorder.sourceOpener,
                    recorder.new CallbackForwarder(),
                    recorder.appContext.getExternalCacheDir(),
                    recorder.writerFactory);
            recorder.state.a(Recorder.RecordingState.RECORDING);
            recorder.startTime = recorder.clock.elapsedMillis();
            recorder.mainHandler.post(recorder.elapsedTicker);

            state = 1; // idle -> recording
        } else if (state == 1) {
            // recording -> pending with name ui
            Recorder recorder = this.recorder;
            Recorder.RecordingThread thread = recorder.activeThread;
            thread.finished = true;
            // The thread's queue is cleared first. flushAndStop is posted after that, so the clear
            // does not remove it.
            thread.handler.removeCallbacksAndMessages(null);
            thread.handler.post(() -> thread.flushAndStop());
            recorder.state.a(Recorder.RecordingState.FINISHING);
            state = 2;
            String defaultName = String.format(Locale.US,
                    "%s %s",
                    packName,
                    dateFormat.format(new Date()));

            // The session offers this default name in namePrompt after 500 ms, or sooner if the
            // file arrives first.
            pendingSession = new RecordingSession(defaultName);
        }
    }


    public void cancelRecording() {
        // Only asks the recorder to cancel while it reports RECORDING or FINISHING.
        if (recorderState == Recorder.RecordingState.RECORDING
                || recorderState == Recorder.RecordingState.FINISHING)
            recorder.cancelRecording();
    }


    /**
     * Does nothing without an open session. A null or empty name becomes the current wall-clock
     * milliseconds written as digits.
     */
    public void saveNamed(String name) {
        if (pendingSession != null) {
            namePrompt.a(null);
            final String recordName = (name == null || name.isEmpty()) ?
                    String.valueOf(clock.wallClockMillis()) : name;
            final RecordingSession session = pendingSession;
            // The Boolean from the name lookup is handed to the session captured here, not to
            // whatever pendingSession holds when the reply comes; the subscription is passed to
            // disposables.
            final c_2 c = recordRepository.findRecord(recordName)
                    .a()
                    .b(g.a.i.b_2.a())
                    .a(g.a.a.a.b_2.a())
                    .a(nameFree -> session.onNamed(recordName, nameFree));
            disposables.b(c);

        }
    }

    /**
     * Uses the name that onNamed stored when the lookup found it taken; a cancelled session (saved
     * true) is left alone.
     */
    public void confirmOverwrite() {
        if (pendingSession != null) {
            overwriteDialogVisible.a(false);
            // save the file. with the specified name.
            RecordingSession session = pendingSession;
            if (!session.saved)
                finishNamedRecording(session.pendingName);
        }
    }

    public void declineOverwrite() {
        RecordingSession session = pendingSession;
        if (session != null) {
            overwriteDialogVisible.a(false);
            namePrompt.a(session.pendingName);
        }
    }

    public void cancelPendingStop() {
        // Only valid while waiting for the file after naming. Moving to 5 makes onRecorded
        // delete the file.
        if (state == 4) {
            progressVisible.a(false);
            recorder.cancelRecording();
            state = 5; // pending cancel ui
        }
    }


    /**
     * Closes the name prompt. An unfinished round first discards the recording; cancel then sets
     * saved, so a late lookup reply or the timeout no longer acts on this session.
     */
    public void cancelPendingSave() {
        RecordingSession session = pendingSession;
        if (session != null) {
            namePrompt.a(null);
            if (!session.saved) {
                discardRecording();
            }
            session.cancel();
        }
    }

    public void discardRecording() {
        pendingSession = null;
        // The file does not exist yet. State 5 lets onRecorded delete it when it arrives.
        if (state == 2) { // pending -> cancel ui
            recorder.cancelRecording();
            state = 5; // pending cancel ui
        } else if (state == 3) { // pending -> idle, ui cancelled.
            // In state 3 recordFile was set by onRecorded, so it can be deleted now.
            recordFile.delete();
            recordFile = null;
            state = 0;
        }
    }

    /**
     * Reverses the constructor's wiring: runs the c and a calls on disposables, empties the main
     * handler's queue and leaves recorder.callbacks, so recorder results stop reaching this view
     * model.
     */
    @Override
    public void onCleared() {
        disposables.c();
        disposables.a();
        mainHandler.removeCallbacksAndMessages(null);
        recorder.callbacks.remove(this);
        RecordingSession session = pendingSession;
        if (session != null) {
            // The pending timeout would otherwise still post to namePrompt after clearing.
            session.handler.removeCallbacks(session.timeoutTask);
            pendingSession = null;
        }
    }

    /**
     * Shared end of naming, reached from onNamed for a free name and from confirmOverwrite.
     */
    public void finishNamedRecording(String name) {
        postEventZero();
        pendingSession = null;
        // The file is already there, so it is saved under the name at once. Otherwise the name is
        // kept until onRecorded.
        if (state == 3) { // pending -> idle, ui finished
            saveRecordFile(recordFile, recordDuration, name);
            recordFile = null;
            state = 0;
        } else if (state == 2) { // -> processing progress ui
            pendingName = name;
            progressVisible.a(true);
            state = 4; // processing progress ui
        }
    }

    public LiveData<String> elapsedText() {
        return elapsedText;
    }

    public LiveData<Boolean> progressVisible() {
        return progressVisible;
    }

    /**
     * Posts a message and returns to idle from states 1, 2, 4 and 5, also cancelling the open
     * session in state 2 and hiding progress in state 4; states 0 and 3 are left as they are.
     */
    @Override
    public void onCancel() {
        Logger.warn("MainViewModel", "Record canceled");
        postMessageRes(R.string.str0063);
        if (state == 2) {
            pendingSession.cancel();
            pendingSession = null;
            state = 0;
        } else if (state == 1) {
            state = 0;
        } else if (state == 5) {
            state = 0; // pending cancel ui -> idle
        } else if (state == 4) {
            progressVisible.a(false); // -> idle
            state = 0;
        }
    }

    /**
     * Same transitions as onCancel, with the exception logged and a different message posted.
     */
    @Override
    public void onError(Exception e) {
        Logger.warn("MainViewModel", "Record Error", e);
        postMessageRes(R.string.str0065);
        if (state == 1) {
            state = 0;
        } else if (state == 2) { // pending -> cancelled.
            pendingSession.cancel();
            pendingSession = null;
            state = 0;
        } else if (state == 5) {
            state = 0; // pending cancel ui -> idle
        } else if (state == 4) {
            progressVisible.a(false);
            state = 0; // -> idle
        }
    }

    /**
     * State 4 saves the file at once under pendingName. State 2 keeps the file, forces the name
     * prompt out and moves to 3. State 5 deletes the file. In any other state the file is left
     * untouched.
     */
    @Override
    public void onRecorded(File file, int duration) {
        Logger.warn("MainViewModel", "Record completed");
        if (state == 4) { // -> idle
            progressVisible.a(false);
            saveRecordFile(file, duration, pendingName);
            state = 0;
        } else if (state == 2) { // -> pending
            recordFile = file;
            recordDuration = duration;
            RecordingSession session = pendingSession;
            // Removing the timer and running the task directly shows the default name now; if the
            // 500 ms timer already fired, timedOut stops a second prompt.
            session.handler.removeCallbacks(session.timeoutTask);
            if (!session.timedOut)
                session.timeoutTask.run();
            state = 3;
        } else if (state == 5) {
            file.delete();
            state = 0;
        }
    }

    /**
     * Builds a RecordInfo stamped with the current wall-clock time; the chain combines
     * fileStore.moveRecord for the name and file with recordDao.insertRecord for the row. Success
     * posts a message and a one-shot true to saveResult; failure is logged and posts the same
     * message onError uses.
     */
    public final void saveRecordFile(
            File file,
            int duration,
            String name) {
        RecordInfo record = new RecordInfo(name, clock.wallClockMillis(), duration, file);
        c_2 saveDisposable =
                recordRepository.fileStore.moveRecord(record.name, record.file)
                        .a(recordRepository.recordDao.insertRecord(record))
                        .b(g.a.i.b_2.a())
                        .a(g.a.a.a.b_2.a())
                        .a(() -> {
                        })
                        .a(
                                () -> {
                                    postMessageRes(R.string.str0064);
                                    saveResult.a(new OneShotValue<>(true));
                                },
                                err -> {
                                    Logger.debug("RecorderViewModel", "save record failed.", err);
                                    postMessageRes(R.string.str0065);
                                }
                        );
        disposables.b(saveDisposable);
    }


    /**
     * One naming round: it times the first name prompt and records whether the round is over.
     * saved is set only by cancel, and onNamed and confirmOverwrite do nothing once it is true;
     * pendingName holds a name found taken.
     */
    class RecordingSession {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public boolean saved;
        public boolean timedOut = false;
        public String pendingName;

        public final Runnable timeoutTask;

        public RecordingSession(String name) {
            // Unless removed first, this runs 500 ms after creation on the main looper, offering
            // the default name and setting timedOut.
            timeoutTask = () -> {
                timedOut = true;
                namePrompt.a(name);
            };
            handler.postDelayed(timeoutTask, 500L);
        }

        public void onNamed(String name, Boolean nameFree) {
            // True finishes with this name. Otherwise, unless the session is already finished or
            // cancelled, the overwrite prompt is shown and the name is kept for confirmOverwrite.
            if (nameFree) {
                if (!this.saved) {
                    finishNamedRecording(name);
                }
            } else if (!this.saved) {
                overwriteDialogVisible.a(true);
                pendingName = name;
            }
        }

        public void cancel() {
            overwriteDialogVisible.a(false);
            namePrompt.a(null);
            handler.removeCallbacks(timeoutTask);
            saved = true;
        }
    }
}
