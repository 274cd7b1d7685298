package app.recording;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Page;

import app.audio.segment.PackAssetReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Opens a {@link WavSource} abstraction for track
 * input streams of page tracks
 */
public class WavSourceOpener {
    public final PackAssetReader packAssetReader;

    /**
     * Constructor
     *
     * @param packAssetReader Pack asset reader
     */
    public WavSourceOpener(PackAssetReader packAssetReader) {
        this.packAssetReader = packAssetReader;
    }


    /**
     * Opens an {@linkplain AudioSource} (WavSource concrete type) abstraction
     * for recording any page track audio
     *
     * @param packInfo {@linkplain PackFileInfo}
     * @param page     {@linkplain Page}
     * @param slot     Track of page
     * @return opened asset or file track WAV source abstraction
     * @throws RecordingException
     * @throws IOException
     */
    public AudioSource openSource(PackFileInfo packInfo, Page page, int slot)
            throws RecordingException, IOException {
        // Asset packs are read as a stream, which must support mark; other packs are opened
        // read-only as a file.
        if (packInfo.isAsset) {
            InputStream stream = packAssetReader.openWav(packInfo, page, slot);
            // On a bad header the stream is closed before rethrowing. On success the caller owns
            // the returned source and must close its input.
            try {
                return new WavSource(new WavSource.StreamWavInput(stream));
            } catch (Exception e) {
                stream.close();
                throw e;
            }
        } else {
            RandomAccessFile file = new RandomAccessFile(packAssetReader.resolveWavPath(packInfo, page, slot), "r");
            try {
                return new WavSource(new WavSource.FileWavInput(file));
            } catch (Exception e) {
                file.close();
                throw e;
            }
        }
    }
}
