// Stands for Room's EmptyResultSetException (real name): thrown when a query that must give a row
// gives none. Plain RuntimeException; the shrunk twin b.w.b_2 extends it.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
