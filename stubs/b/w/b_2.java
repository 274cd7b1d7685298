// Stands for Room's EmptyResultSetException (shrunk); extends the real-named
// androidx.room.EmptyResultSetException.
package b.w;

import androidx.room.EmptyResultSetException;

public class b_2 extends EmptyResultSetException {
    public b_2(String message) {
        super(message);
    }
}
