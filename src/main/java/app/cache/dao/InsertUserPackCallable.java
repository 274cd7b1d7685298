/*
 * Inserts one UserPackInfo row through the DAO's insertionAdapter, between the database's c() and
 * m() calls, with e() in a finally block so it runs even when the insert throws.
 */
package app.cache.dao;

import app.cache.entity.UserPackInfo;

import java.util.concurrent.Callable;

public class InsertUserPackCallable implements Callable<Void> {
    public final PackInfoDaoImpl dao;
    public final UserPackInfo userPack;

    public InsertUserPackCallable(PackInfoDaoImpl dao, UserPackInfo userPack) {
        this.dao = dao;
        this.userPack = userPack;
    }
    
    @Override
    public Void call() {
        dao.database.c();
        try {
            dao.insertionAdapter.a(userPack);
            dao.database.m();
        } finally {
            dao.database.e();
        }
        
        return null;
    }
}
