package app.cache.entity;

public class ProgressCell {
    public final long id;

    public final long sessionId;

    public final int column;

    public final int row;

    /**
     * The constructor takes row before column, while the fields are declared column first. Keep
     * the argument order in mind.
     */
    public ProgressCell(long id, long sessionId, int row, int column) {
        this.id = id;
        this.sessionId = sessionId;
        this.column = column;
        this.row = row;
    }
}
