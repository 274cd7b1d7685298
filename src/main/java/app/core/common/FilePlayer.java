/*
 * MusicPlayer keyed by File: given a file, it points the MediaPlayer at that file's path.
 */
package app.core.common;

import android.app.Application;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

public class FilePlayer extends MusicPlayer<File> {
    public FilePlayer(Application application) {
        super(application);
    }

    @Override
    public void setSource(File key, MediaPlayer mediaPlayer) throws IOException {
        // An IOException from setDataSource is passed up to the caller.
        mediaPlayer.setDataSource(key.getPath());
    }
}
