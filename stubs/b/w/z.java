// Stands for Room's RxRoom (shrunk): a(db, inTransaction, tables, query) = createObservable, handed
// on to androidx.room.RxRoom.
package b.w;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import java.util.concurrent.Callable;

public class z {
    public static <T> g.a.h_2<T> a(RoomDatabase database, boolean inTransaction, String[] tableNames,
            Callable<T> query) {
        return RxRoom.createObservable(database, inTransaction, tableNames, query);
    }
}
