/*
 * Immutable record for one saved looper state: the pack it belongs to and its bpm, keyed by the id
 * that pad cells store as stateId.
 */
package app.cache.entity;

public class LooperStateInfo {
    public final long id;

    public final String packName;

    public final int bpm;

    /**
     * saveLooperState passes id 0 here. The generated id is read back from the insert.
     */
    public LooperStateInfo(long id, String packName, int bpm) {
        this.id = id;
        this.packName = packName;
        this.bpm = bpm;
    }
}
