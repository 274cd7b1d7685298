package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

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
}
