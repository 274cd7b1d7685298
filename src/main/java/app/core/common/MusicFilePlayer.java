/*
 * Plays music tracks named by a string key, turning each key into a data source for the base
 * player's MediaPlayer; preparing, playing and error reporting stay in the base class.
 */
package app.core.common;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;

import app.audio.segment.ThumbnailUriBuilder;

import d.c.a.g_2;

import java.io.IOException;

public class MusicFilePlayer extends MusicPlayer<String> {
    public final ThumbnailUriBuilder sourceConfig;
    public final g_2 resolver;

    public MusicFilePlayer(Application context,
                           g_2 resolver,
                           ThumbnailUriBuilder sourceConfig) {
        super(context);
        this.sourceConfig = sourceConfig;
        this.resolver = resolver;

    }

    @Override
    public void setSource(String sound, MediaPlayer mediaPlayer) throws IOException {
        // For key "intro" the base URI gains the path segments music and intro.mp3, and the string
        // that resolver's c returns for that URI becomes the data source.
        Uri uri = sourceConfig.baseUri
                .buildUpon()
                .appendPath("music")
                .appendPath(sound + ".mp3")
                .build();
        mediaPlayer.setDataSource(resolver.c(uri.toString()));
    }

}
