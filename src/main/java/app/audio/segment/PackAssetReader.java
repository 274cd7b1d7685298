/*
 * Turns a pack, page and phrase index into a WAV path and opens that file from the app's bundled
 * assets. resolveWavPath picks a folder: "default/<name>" for asset packs, or "packs/<name>" under
 * the app's external files directory otherwise. It then appends audio/<page>/<hex>.wav. openWav
 * and openWavFd both build on it and reject non-asset packs, because they read through
 * AssetManager.
 */
package app.audio.segment;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.brarato.mixdj.pojos.PackFileInfo;
import com.brarato.mixdj.pojos.Page;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PackAssetReader {

    public final AssetManager assets;
    public final Application application;

    public PackAssetReader(Application application) {
        this.application = application;
        assets = this.application.getAssets();
    }

    public final String resolveWavPath(PackFileInfo packInfo, Page page, int phrase) {
        String packFolder;
        if(packInfo.isAsset) {
            packFolder = "default/" + packInfo.name;
        } else {
            packFolder = new File(application.getExternalFilesDir(null), "packs/" + packInfo.name).getPath();
        }
        // Makes sure there is exactly one slash before "audio/", since the format string joins the
        // folder and the rest with no separator.
        if (packFolder.charAt(packFolder.length() - 1) != '/') {
            packFolder += '/';
        }
        String wavPath;
        switch (page) {
            case A:
                // The file name is the one-based phrase in uppercase hex, so phrase 0 gives 1.wav
                // and phrase 10 gives B.wav, which are the same names hasAllWavs checks.
                wavPath = String.format("%saudio/A/%X.wav", packFolder, phrase + 1);
                break;
            case B:
                wavPath = String.format("%saudio/B/%X.wav", packFolder, phrase + 1);
                break;
            // Any page other than A or B is treated as impossible here.
            default:
                throw new AssertionError();
        }
        return wavPath;
    }

    public InputStream openWav(PackFileInfo packInfo, Page page, int phrase) throws IOException {
        if(!packInfo.isAsset) throw new IllegalArgumentException("Pack is not a asset pack");
        String wavPath = resolveWavPath(packInfo, page, phrase);
        // ACCESS_RANDOM asks AssetManager for a stream that can seek forward and backward.
        return assets.open(wavPath, AssetManager.ACCESS_RANDOM);
    }

    public AssetFileDescriptor openWavFd(PackFileInfo packInfo, Page page, int phrase)
        throws IOException {
        if(!packInfo.isAsset) throw new IllegalArgumentException("Pack is not a asset pack");
        String wavPath = resolveWavPath(packInfo, page, phrase);
        // openFd throws an IOException for assets that are stored compressed in the package.
        return assets.openFd(wavPath);
    }
}
