/*
 * Binds a UserPackInfo into an insert of its name and lastPlayTime. With OR ABORT, a constraint
 * conflict makes the insert fail instead of replacing the existing row.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.UserPackInfo;

/**
 * Insertion adapter for {@link UserPackInfo}
 */
public class UserPackInfoInsertAdapter extends EntityInsertionAdapter<UserPackInfo> {
    public UserPackInfoInsertAdapter(PackInfoDaoImpl packInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `UserPackInfo`(`name`,`lastPlayTime`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserPackInfo value) {
        // A null name is bound as NULL into placeholder 1, and lastPlayTime always fills
        // placeholder 2.
        if (value.name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.name);
        }
        statement.bindLong(2, value.lastPlayTime);
    }
}
