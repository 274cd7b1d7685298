package app.cache.entity;

public class PackProgress {
    public final long id;

    public final String name;

    public final int bpm;

    /**
     * saveLooperState passes id 0 here. The generated id is read back from the insert.
     */
    public PackProgress(long id, String name, int bpm) {
        this.id = id;
        this.name = name;
        this.bpm = bpm;
    }
}
