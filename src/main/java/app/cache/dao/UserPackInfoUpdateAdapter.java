package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.UserPackInfo;

/**
 * Update adapter for {@link UserPackInfo}
 */
public class UserPackInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<UserPackInfo> {
    public UserPackInfoUpdateAdapter(PackInfoDaoImpl packInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Placeholders in order: the new name, the new lastPlayTime, then the name of the row to
        // match.
        return "UPDATE OR REPLACE `UserPackInfo` SET `name` = ?,`lastPlayTime` = ? WHERE `name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserPackInfo value) {
        // The row is matched by its own name, so the name fills the first and the last
        // placeholder.
        if (value.name == null) {
            statement.bindNull(1);
            statement.bindNull(3);
        } else {
            statement.bindString(1, value.name);
            statement.bindString(3, value.name);
        }
        statement.bindLong(2, value.lastPlayTime);
    }
}
