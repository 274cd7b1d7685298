package app.cache.dao;

import app.cache.entity.UserPackInfo;

import java.util.concurrent.Callable;

public class UpdateUserPackCallable implements Callable<Void> {
    public final PackInfoDaoImpl database;
    public final UserPackInfo userPack;

    public UpdateUserPackCallable(PackInfoDaoImpl database, UserPackInfo userPack) {
        this.database = database;
        this.userPack = userPack;
    }

    @Override
    public Void call() {
        // m() is reached only when the update returns without throwing. e() in finally runs on
        // both paths.
        database.database.c();
        try {
            database.stateAdapter.a(userPack);
            database.database.m();
        } finally {
            database.database.e();
        }
        // Callable<Void> has no value to give, so call() always returns null.
        return null;
    }
}
