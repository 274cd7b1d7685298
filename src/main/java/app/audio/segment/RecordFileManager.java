/*
 * Maps recording names to "<name>.wav" files in the "records" folder of the app's external files
 * directory, and moves, deletes and renames those files. getRecordFile does only the path mapping,
 * and it throws EmptyDataException when external storage is unavailable. moveRecord, deleteRecord
 * and renameRecord each pass a lambda to g.a.a_2.b; that lambda looks up the paths and throws when
 * the file operation fails.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.core.common.Logger;

import app.error.EmptyDataException;

import java.io.File;

public class RecordFileManager {
    public final Context context;

    public RecordFileManager(Application context) {
        this.context = context.getApplicationContext();
        new File(this.context.getFilesDir(), "records");
    }

    /**
     * Neither creates the folder nor checks that the file exists; callers that need either do it
     * themselves.
     */
    public final File getRecordFile(String name) throws EmptyDataException {
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) {
            throw new EmptyDataException();
        }
        File recordsDir = new File(extDir, "records");
        return new File(recordsDir, name + ".wav");
    }

    /**
     * Reports no storage as EmptyDataException and a missing file as RecordNotFoundException.
     */
    public File getExistingRecord(String name) throws
        EmptyDataException,
        RecordNotFoundException
    {
        File file = getRecordFile(name);
        if (!file.exists()) {
            throw new RecordNotFoundException("file with name " + name + " is not exists.");
        }
        return file;
    }

    public g.a.a_2 moveRecord(@NonNull String name, @NonNull File src) {
        return g.a.a_2.b(() -> {
            File dest = getRecordFile(name);
            // Moving a file onto its own path does nothing.
            if(dest.equals(src)) return;
            File parentDir = dest.getParentFile();
            Logger.debug("RecordFileManager","File: " + src.toString() + " Dest: " + dest.toString());
            // The folder is created only when it is missing, and a failed creation throws before
            // any move is tried.
            if (!(parentDir.exists() || parentDir.mkdirs())) {
                throw new RuntimeException("create path failed");
            }
            // renameTo reports failure by returning false instead of throwing, for example across
            // file systems, so its result must be checked.
            if (!src.renameTo(dest)) {
                throw new RuntimeException("move file failed.");
            }
        });
    }

    public g.a.a_2 deleteRecord(@NonNull String name) {
        return g.a.a_2.b(() -> {
            File file = getRecordFile(name);
            // A missing file counts as already deleted; only a failed delete of an existing file
            // throws.
            if (file.exists() && !file.delete()) {
                throw new RuntimeException("Failed to delete file " + file.toString());
            }
        });
    }

    public g.a.a_2 renameRecord(@NonNull String src, @NonNull String dest) {
        return g.a.a_2.b(() -> {
            File srcFile = getRecordFile(src);
            File destFile = getRecordFile(dest);

            // A missing source is reported as IllegalArgumentException, and a failed rename as
            // RuntimeException.
            if (!srcFile.exists()) {
                throw new IllegalArgumentException("src file is not exists: " + srcFile.toString());
            }
            if (!srcFile.renameTo(destFile)) {
                throw new RuntimeException("failed to rename file from " + srcFile.toString() +
                    " to " + destFile.toString());
            }
        });
    }

    /**
     * A checked exception, so callers of getExistingRecord must handle a missing recording.
     */
    public static class RecordNotFoundException extends Exception {
        public RecordNotFoundException(String message) {
            super(message);
        }
    }
}
