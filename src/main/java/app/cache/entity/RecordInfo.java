package app.cache.entity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RecordInfo {
    public final long id;
    public final String name;
    public final long timestamp;
    public final int duration;

    /**
     * A temporal field that is initialized when accessing a recorded file.
     * If the corresponding file is not found, this field is initialized as {@code null}.
     */
    public File file;

    /**
     * Locale.US keeps the formatted digits and separators the same whatever the device locale is.
     */
    public static SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * For a recording whose file is already at hand. id is always 0 here.
     */
    public RecordInfo(String name, long timestamp, int duration, File file) {
        this.id = 0;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        this.file = file;
    }

    /**
     * For rows read from the table. file stays null until a repository resolves it.
     */
    public RecordInfo(long id, String name, long timestamp, int duration) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
        this.file = null;
    }
}
