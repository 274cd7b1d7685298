/*
 * Exposes user pack rows and tutorial statistics as streams. It saves a pack's last play time by
 * first counting rows with that name, then choosing the update or the insert callable. The save
 * path casts this to PackInfoDaoImpl, so any other subclass fails there with ClassCastException.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;

import app.cache.entity.UserPackInfo;

import com.brarato.mixdj.pojos.UserTutorialStatistics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract class UserPackDao {

    public abstract Observable<List<UserPackInfo>> getAllUserPacks();

    public abstract Observable<List<UserTutorialStatistics>> getUserTutorialStatistics();

    /**
     * Create a record if user haven't touched the pack,
     * otherwise, update the pack's lastPlayTime.
     */
    public Completable saveUserPackInfo(String name, long lastPlayTime) {
        PackInfoDaoImpl dao = (PackInfoDaoImpl) this;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM UserPackInfo WHERE name = ?", 1);
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        // UserPackExistsQuery yields true for any count above zero. A null name is bound as NULL,
        // counts 0 rows under SQL equality, and so takes the insert branch.
        return Single.a(new UserPackExistsQuery(dao, statement)).a(exists -> {
            Completable result;
            if (exists) {
                UserPackInfo pack = new UserPackInfo(name, lastPlayTime);
                result = Completable.a(new UpdateUserPackCallable(dao, pack));
            } else {
                UserPackInfo pack = new UserPackInfo(name, lastPlayTime);
                result = Completable.a(new InsertUserPackCallable(dao, pack));
            }
            return result;
        });
    }

}
