/*
 * Builds the app database and exposes its four DAOs. provideDatabase checks the fixed name and the
 * context, then assembles a b.w.a_2 configuration. It finds the AppDatabase implementation class
 * by a derived name, creates it through reflection and passes the configuration to b. Each call
 * yields a new instance. The DAO methods only forward to the accessors of the database they are
 * given.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;

import app.cache.dao.LooperDao;
import app.cache.dao.RecordDao;
import app.cache.dao.TutorialInfoDao;
import app.cache.dao.UserPackDao;

import com.brarato.mixdj.models.AppDatabase;

import java.util.concurrent.Executor;

public class DatabaseModule {

    public AppDatabase provideDatabase(Application application) {
        Context applicationContext = application.getApplicationContext();
        if ("MeAqua".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        b.w.s.b_2 journalMode = b.w.s.b_2.AUTOMATIC;
        b.w.s.c_2 migrationContainer = new b.w.s.c_2();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same executor object fills two consecutive slots of the configuration below.
        Executor ioExecutor = b.c.a.a.c_2.b;
        b.y.a.a.e_2 openHelperFactory = new b.y.a.a.e_2();
        // The arguments are positional, and the name given here must match the one checked above.
        b.w.a_2 configuration = new b.w.a_2(applicationContext, "MeAqua", openHelperFactory, migrationContainer,
                null, false, journalMode.a(applicationContext), ioExecutor, ioExecutor, false, true, false, null);
        // the generated implementation is looked up by name: <package>.<Outer_Inner>_Impl
        String packageName = AppDatabase.class.getPackage().getName();
        // For com.brarato.mixdj.models.AppDatabase this gives AppDatabase_Impl, and a nested
        // Outer.Inner would give Outer_Inner_Impl. In the default package the prefix is not
        // stripped.
        String canonicalName = AppDatabase.class.getCanonicalName();
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object implementation;
        try {
            // For example, the package com.brarato.mixdj.models and the name AppDatabase_Impl give
            // com.brarato.mixdj.models.AppDatabase_Impl. newInstance needs an accessible
            // no-argument constructor.
            implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName)
                    .newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }
        // A ClassCastException follows if the created class is not a b.w.s. The configuration is
        // passed to b before the object is handed out.
        b.w.s database = (b.w.s) implementation;
        database.b(configuration);
        // The same object must also be an AppDatabase for this second cast to succeed.
        return (AppDatabase) database;
    }

    /**
     * Each DAO method reads from the database passed in and opens nothing itself, so all four
     * depend on the caller's AppDatabase.
     */
    public RecordDao provideRecordDao(AppDatabase appDatabase) {
        return appDatabase.recordDao();
    }

    public LooperDao provideLooperDao(AppDatabase appDatabase) {
        return appDatabase.looperDao();
    }

    public TutorialInfoDao provideTutorialInfoDao(AppDatabase appDatabase) {
        return appDatabase.tutorialInfoDao();
    }

    public UserPackDao provideUserPackDao(AppDatabase appDatabase) {
        return appDatabase.userPackDao();
    }

}
