// Stand-in for AndroidX FileProvider: a(context, authority, file) = getUriForFile. It reads the
// <paths> XML named by the provider's "android.support.FILE_PROVIDER_PATHS" meta-data in the
// manifest and gives content://<authority>/<path name>/<file path under that root>; a file under
// none of the roots throws IllegalArgumentException. The provider answers getType (from the
// extension) and serves nothing else (plain stand-in; nothing reads these addresses here). Hands
// on to android.content.ContentProvider, the PackageManager and MimeTypeMap.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;

/**
 * Unlike AndroidX, whose attachInfo throws a SecurityException when the provider is exported or
 * does not grant URI permissions, this class checks neither.
 */
public class FileProvider extends ContentProvider {

    public static Uri a(Context context, String authority, File file) {
        ProviderInfo info = context.getPackageManager()
                .resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null || info.metaData == null) {
            throw new IllegalArgumentException("No FileProvider paths for " + authority);
        }
        try (XmlResourceParser parser = context.getResources()
                .getXml(info.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))) {
            String path = file.getCanonicalPath();
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = root(context, parser.getName());
                if (base == null) {
                    continue;
                }
                String dir = parser.getAttributeValue(null, "path");
                String rootPath = new File(base, dir == null ? "" : dir).getCanonicalPath();
                // The first root that contains the file wins, where AndroidX picks the longest
                // matching root. A file equal to a root directory itself never matches here, so it
                // ends in the final IllegalArgumentException.
                if (path.startsWith(rootPath + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(parser.getAttributeValue(null, "name"))
                            .appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/"))
                            .build();
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to read FileProvider paths", e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static File root(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                // external-media-path falls here and is skipped, though AndroidX's FileProvider
                // accepts it.
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Always null here, where AndroidX answers with a cursor holding the file's display name
        // and size.
        return null;
    }

    // As AndroidX: the MIME type of the file's extension, else application/octet-stream.
    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
