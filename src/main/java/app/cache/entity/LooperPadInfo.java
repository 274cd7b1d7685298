/*
 * Immutable record for one stored looper pad cell. stateId ties it to its LooperStateInfo row, and
 * row and column give its place in the grid.
 */
package app.cache.entity;

public class LooperPadInfo {
    public final long id;

    public final long stateId;

    public final int column;

    public final int row;

    /**
     * The constructor takes row before column, while the fields are declared column first. Keep
     * the argument order in mind.
     */
    public LooperPadInfo(long id, long stateId, int row, int column) {
        this.id = id;
        this.stateId = stateId;
        this.column = column;
        this.row = row;
    }
}
