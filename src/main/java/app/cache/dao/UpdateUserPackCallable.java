/*
 * Follows the same sequence as the insert callable but passes the pack to the DAO's updateAdapter:
 * c() first, m() after the update succeeds, and e() in finally even on failure.
 */
package app.cache.dao;

import app.cache.entity.UserPackInfo;

import java.util.concurrent.Callable;

public class UpdateUserPackCallable implements Callable<Void> {
    public final PackInfoDaoImpl dao;
    public final UserPackInfo userPack;

    public UpdateUserPackCallable(PackInfoDaoImpl dao, UserPackInfo userPack) {
        this.dao = dao;
        this.userPack = userPack;
    }

    @Override
    public Void call() {
        dao.database.c();
        try {
            dao.updateAdapter.a(userPack);
            dao.database.m();
        } finally {
            dao.database.e();
        }
        return null;
    }
}
