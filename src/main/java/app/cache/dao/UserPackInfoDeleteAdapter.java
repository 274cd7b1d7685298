/*
 * Shared statement that deletes the UserPackInfo row whose name equals its single bound parameter;
 * the DAO argument is accepted but not stored.
 */
package app.cache.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletion adapter for {@link app.cache.entity.UserPackInfo}
 */
public class UserPackInfoDeleteAdapter extends SharedSQLiteStatement {
    public UserPackInfoDeleteAdapter(PackInfoDaoImpl packInfoDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM UserPackInfo WHERE name = ?";
    }
}
