/*
 * Locates, validates, reads and downloads audio packs. A pack lives either in "packs/<name>" under
 * external files or, for the single default name only, in bundled "default/<name>" assets.
 * loadKeyboardInfo parses the pack's keyboard JSON with gson and prefers the external copy;
 * loadPack and readPackStatus build on it. statusCache is constructed with readPackStatus, and
 * invalidate passes ReactiveCache.LOAD_SIGNAL to an existing entry. PackDownloader fetches a zip
 * through httpClient and extracts it, sending values 0–90 for the download and 90–100 for the
 * unzip. Because unzip reads the zip that download leaves in downloadDir, download must run first.
 */
package app.audio.segment;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.brarato.mixdj.pojos.KeyboardInfo;
import com.brarato.mixdj.pojos.PackFileInfo;

import d.g.c.d.b_2;
import d.g.c.p;
import d.g.c.y;

import app.core.common.Logger;
import app.core.common.ReactiveCache;

import app.error.EmptyDataException;
import app.error.MessageException;

import g.a.i_2;
import g.a.n;

import i.B;
import i.F;
import i.I;
import i.K;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PackFileManager {

    public final Context context;
    public final p gson;
    public final ThumbnailUriBuilder thumbnailUriBuilder;
    public final ReactiveCache<String, PackStatus> statusCache;

    public final B httpClient;

    public PackFileManager(Application context, p gson, ThumbnailUriBuilder thumbnailUriBuilder, B httpClient) {
        this.context = context.getApplicationContext();
        this.gson = gson;
        this.thumbnailUriBuilder = thumbnailUriBuilder;
        this.statusCache = new ReactiveCache<>(this::readPackStatus);

        this.httpClient = httpClient;
    }

    public static class PackStatus {

        /**
         * Stands for a pack that is absent or unreadable: not installed, version 0.
         */
        public static PackStatus EMPTY = new PackStatus(false, 0);

        public final boolean installed;
        public final int version;

        public PackStatus(boolean installed, int version) {
            this.installed = installed;
            this.version = version;
        }
    }

    /**
     * Returns null when external storage is unavailable, because getExternalFilesDir returns null
     * then; callers treat that as having no installed packs.
     */
    @Nullable
    public final File getPacksDir() {
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) return null;
        return new File(extDir, "packs");
    }

    /**
     * Reads "<name>/keyboard/<name>.json" from the external packs folder when that file exists.
     * Otherwise it falls back to the bundled asset, but only for the default pack. Non-default
     * names fail with EmptyDataException when there is no external storage, and with
     * MessageException when the file is missing.
     */
    @NonNull
    public final KeyboardInfo loadKeyboardInfo(@NonNull String name) throws
        EmptyDataException, MessageException, IOException {
        File packsDir = getPacksDir();
        File keyboardFile = null;
        if (packsDir != null) {
            File packDir = new File(packsDir, name);
            keyboardFile = new File(packDir, "keyboard/" + name + ".json");
        }
        b_2 jsonReader;
        if (keyboardFile != null && keyboardFile.exists()) {
            jsonReader = new b_2(new FileReader(keyboardFile));
        } else {
            if(!isDefaultPack(name)) {
                if (keyboardFile == null) {
                    throw new EmptyDataException("external storage does not exist.");
                } else {
                    throw new MessageException("name is not existed.");
                }
            }
            // AssetManager.open throws an IOException if the bundled file is absent.
            InputStream inputStream = context.getAssets().open("default/" + name + "/keyboard/" + name + ".json");
            jsonReader = new b_2(new InputStreamReader(inputStream));
        }
        // The reader is closed in finally, so it is released even when parsing throws. A failure
        // while closing is only logged, so it does not replace the parse result or the parse
        // error.
        try {
            return gson.a(jsonReader, KeyboardInfo.class);
        } finally {
            try {
                jsonReader.close();
            } catch (IOException ex) {
                Logger.warn("PackFileManager","Exception was thrown while closing pack file", ex);
            }
        }
    }

    @NonNull
    public n<PackFileInfo> loadPack(@NonNull String name) {
        return n.a(() -> {
            // isAsset is true whenever the pack is not fully installed externally, and such a pack
            // is accepted only if it is the default pack. As a result, a complete external copy of
            // the default pack takes precedence over the bundled one.
            boolean isAsset = !isPackInstalled(name);
            if (isAsset && !isDefaultPack(name)) {
                throw new MessageException("pack " + name + " is not existed.");
            }
            KeyboardInfo keyboardInfo = loadKeyboardInfo(name);
            return new PackFileInfo(isAsset, keyboardInfo, name);
        });
    }

    /**
     * Only the exact, case-sensitive name "dubstep_never_stop" counts as the bundled default pack.
     */
    public final boolean isDefaultPack(@NonNull String name) {
        if(!name.equals("dubstep_never_stop")) return false;
        return true;
    }

    /**
     * A pack counts as installed only if 1.wav through C.wav exist in both audio/A and audio/B,
     * along with keyboard/<name>.json and tutorial/<name>.json. A partly extracted pack therefore
     * reads as not installed.
     */
    public final boolean isPackInstalled(@NonNull String name) {
        File packsDir = getPacksDir();
        if (packsDir == null) return false;

        File packDir = new File(packsDir, name);
        if (!packDir.exists()) return false;

        File[] folders = new File[] {
            new File(packDir, "audio/A"),
            new File(packDir, "audio/B")
        };
        for (File folder : folders) {
            if (!hasAllWavs(folder)) {
                return false;
            }
        }

        if (!new File(packDir, "keyboard/" + name + ".json").exists()) {
            return false;
        }
        if (!new File(packDir, "tutorial/" + name + ".json").exists()) {
            return false;
        }

        return true;
    }

    public final boolean hasAllWavs(File wavDir) {
        // Checks the hex names 1.wav to C.wav, which are the names resolveWavPath builds for
        // phrases 0 to 11.
        for (int i = 1; i <= 12; ++i) {
            if (!(new File(wavDir, String.format("%X.wav", i))).exists()) {
                return false;
            }
        }
        return true;
    }

    public void invalidate(String name) {
        ReactiveCache<String, PackStatus>.LoadingEntry loadingEntry =
            this.statusCache.entries.get(name);
        // Only names that already have an entry in statusCache.entries are signalled; other names
        // are ignored.
        if (loadingEntry != null) {
            loadingEntry.subject.a(ReactiveCache.LOAD_SIGNAL);
        }
    }

    /**
     * Any read or parse failure, including the y exception type, becomes PackStatus.EMPTY, so
     * callers never get an exception. The version comes from the keyboard JSON.
     */
    public final PackStatus readPackStatus(String name) {
        try {
            // The default pack counts as available even when only its bundled copy exists.
            boolean available = isPackInstalled(name) || isDefaultPack(name);
            if (!available) {
                return PackStatus.EMPTY;
            }
            KeyboardInfo keyboardInfo = loadKeyboardInfo(name);
            return new PackStatus(available, keyboardInfo.version);
        } catch (IOException | y | MessageException | EmptyDataException exception) {
            return PackStatus.EMPTY;
        }
    }

    /**
     * Holds one pack transfer: the zip is written to downloadDir as <packName>.zip, and unzip
     * extracts it under unzipDir.
     */
    public static class PackDownloader {
        public final String packName;
        public final File downloadDir;
        public final File unzipDir;
        public final B httpClient;

        public final Uri url;

        public PackDownloader(String packName, File downloadDir, File unzipDir, Uri url, B httpClient) {
            this.packName = packName;
            this.downloadDir = downloadDir;
            this.unzipDir = unzipDir;
            this.url = url;
            this.httpClient = httpClient;
        }

        @WorkerThread
        public final void download(i_2<Integer> emitter) throws IOException {

            // The zip is named after the pack so that unzip can find the same file later.
            File zipFile = new File(downloadDir, packName + ".zip");
            boolean completed = false;
            F httpRequest = new F.a_2().a(this.url.toString()).a();
            I httpResponse = this.httpClient.a(httpRequest).a();

            // try-with-resources closes the output file, the input stream and the body in reverse
            // order, even when reading throws.
            try (
                K responseBody = httpResponse.g;
                InputStream inputStream = responseBody.k().h();
                FileOutputStream outputStream = new FileOutputStream(zipFile);
            ) {
                // Progress is downloadedBytes * 90 / totalBytes; for example, 500,000 of 1,000,000
                // bytes gives 45. When totalBytes is 0 or unknown (-1), no progress is sent, which
                // avoids a division by zero.
                long totalBytes = responseBody.i();
                long downloadedBytes = 0;
                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                // Checking emitter.b() before every 4096-byte read limits the work done after a
                // stop to at most one buffer.
                while(true) {
                    if(emitter.b()) {
                        // 已经被dispose，则回收资源
                        Logger.debug("PackFileManager", "downloader disposed");
                        break;
                    }
                    if((bytesRead = inputStream.read(buffer)) == -1) {
                        // 下载完成
                        completed = true;
                        break;
                    }
                    outputStream.write(buffer, 0, bytesRead);
                    downloadedBytes += bytesRead;
                    if (totalBytes > 0) {
                        emitter.a((int)(downloadedBytes * 90 / totalBytes));
                    }
                }
                // The flush runs on both the finished and the stopped path, but emitter.a() with
                // no value is sent only after the whole body has been read.
                outputStream.flush();
                if(completed) {
                    emitter.a();
                }
            } finally {
                // An incomplete zip, left by a stop or an exception, is deleted so that unzip
                // never opens a partial file.
                if(!completed) {
                    zipFile.delete();
                    Logger.debug("PackFileManager","downloading file deleted");
                }
            }
        }

        @WorkerThread
        public final void unzip(i_2<Integer> emitter) throws IOException {
            File zipFile = new File(downloadDir, packName + ".zip");
            ZipFile zip = null;
            try {
                zip = new ZipFile(zipFile);
                long entryCount = zip.size();
                Enumeration<? extends ZipEntry> entries = zip.entries();

                byte[] buffer = new byte[4096];
                int bytesRead = 0;
                long entriesRead = 0;
                int previousPercent = 0;
                while (entries.hasMoreElements()) {
                    if(emitter.b()) {
                        break;
                    }
                    ZipEntry zipEntry = entries.nextElement();
                    File newFile = new File(unzipDir, zipEntry.getName());

                    // Canonical paths resolve "..", so an entry such as "../x" that lands outside
                    // unzipDir is rejected. Adding File.separator to the prefix also rejects
                    // sibling folders such as "packsX" that merely share the name's start.
                    String destDirPath = unzipDir.getCanonicalPath();
                    String destFilePath = newFile.getCanonicalPath();

                    if (!destFilePath.startsWith(destDirPath + File.separator)) {
                        throw new SecurityException("Zip file " + zipFile.getCanonicalPath() +
                            " contains unwanted filename: " + zipEntry.getName());
                    }

                    if (zipEntry.isDirectory()) {
                        newFile.mkdirs();
                        continue;
                    } else {
                        // Creates parent folders because a file entry may appear without a
                        // matching directory entry.
                        newFile.getParentFile().mkdirs();
                        FileOutputStream outputStream = new FileOutputStream(newFile);
                        InputStream inputStream = null;
                        try {
                            inputStream = zip.getInputStream(zipEntry);
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            // On success both streams are closed and set to null, so finally does
                            // not close them a second time; after a failure, finally closes
                            // whichever stream is still open.
                            outputStream.close();
                            inputStream.close();
                            outputStream = null;
                            inputStream = null;
                        } finally {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                    }

                    // Progress is entriesRead * 10 / entryCount plus 90, sent only when it
                    // changes. For example, 25 of 50 entries gives 5, so 95 is sent. Directory
                    // entries skip this step through continue.
                    entriesRead += 1;
                    int percent = (int)(entriesRead * 10 / entryCount);
                    if(percent != previousPercent) {
                        previousPercent = percent;
                        emitter.a(percent + 90);
                    }
                }
                // Completion is signalled only if emitter.b() is false.
                if(!emitter.b())
                    emitter.a();
            } finally {
                if (zip != null) {
                    zip.close();
                }
                zipFile.delete();
            }
        }
    }
}
