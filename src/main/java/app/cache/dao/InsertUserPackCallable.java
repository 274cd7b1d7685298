package app.cache.dao;

import app.cache.entity.UserPackInfo;

import java.util.concurrent.Callable;

public class InsertUserPackCallable implements Callable<Void> {
    public final PackInfoDaoImpl database;
    public final UserPackInfo userPack;

    public InsertUserPackCallable(PackInfoDaoImpl database, UserPackInfo userPack) {
        this.database = database;
        this.userPack = userPack;
    }
    
    @Override
    public Void call() {
        // m() is reached only when the insert returns without throwing. e() in finally runs on
        // both paths.
        database.database.c();
        try {
            database.listAdapter.a(userPack);
            database.database.m();
        } finally {
            database.database.e();
        }
        
        // Callable<Void> has no value to give, so call() always returns null.
        return null;
    }
}
