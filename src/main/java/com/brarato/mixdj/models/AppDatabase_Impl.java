/*
 * Concrete database class that supplies the open helper, the table-tracking object and the DAO
 * instances. a builds an open helper from the configuration, a callback and two fixed strings. It
 * wraps that helper with the configuration's context and path and hands the result to the
 * configuration's factory. d registers five table names, with no views and no shadow tables. Each
 * DAO accessor creates its implementation on first use with double-checked locking, so each
 * database object keeps one instance of each DAO.
 */
package com.brarato.mixdj.models;

import android.content.Context;

import b.w.h_2;
import b.w.t;

import app.db.schema.AppDatabaseCallback;
import app.cache.dao.LooperDao;
import app.cache.dao.LooperDaoImpl;
import app.cache.dao.PackInfoDaoImpl;
import app.cache.dao.RecordDao;
import app.cache.dao.RecordDaoImpl;
import app.cache.dao.TutorialInfoDao;
import app.cache.dao.TutorialInfoDaoImpl;
import app.cache.dao.UserPackDao;

import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * These fields are volatile so that the unsynchronized first read in each accessor sees a fully
   * built instance.
   */
  public volatile UserPackDao userPackDao;

  public volatile TutorialInfoDao tutorialInfoDao;

  public volatile RecordDao recordDao;

  public volatile LooperDao looperDao;

  @Override
  public b.y.a.c_2 a(b.w.a_2 configuration) {
    final t _openHelper = new t(configuration, new AppDatabaseCallback(this, 1), "a830a04a6c72963c4b0b12db69d3a247", "0d7e48207d8a38fcdc94e729e71b75af");
    final Context context = configuration.b;
    final String path = configuration.c;
    // A null context is rejected before the factory is called.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.y.a.c_2.b_2 _sqliteConfig = new b.y.a.c_2.b_2(context, path, _openHelper);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public h_2 d() {
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    return new h_2(this, _viewTables, _shadowTablesMap, "UserPackInfo","UserTutorialInfo","RecordInfo","LooperPadInfo","LooperStateInfo");
  }

  @Override
  public LooperDao looperDao() {
    if (looperDao != null) {
      return looperDao;
    } else {
      // Locking on this and checking again stops two threads that both saw null from creating two
      // instances.
      synchronized(this) {
        if(looperDao == null) {
          looperDao = new LooperDaoImpl(this);
        }
        return looperDao;
      }
    }
  }

  @Override
  public RecordDao recordDao() {
    if (recordDao != null) {
      return recordDao;
    } else {
      synchronized(this) {
        if(recordDao == null) {
          recordDao = new RecordDaoImpl(this);
        }
        return recordDao;
      }
    }
  }

  @Override
  public UserPackDao userPackDao() {
    if (userPackDao != null) {
      return userPackDao;
    } else {
      synchronized(this) {
        if(userPackDao == null) {
          // userPackDao is backed by PackInfoDaoImpl, and tutorialInfoDao by TutorialInfoDaoImpl.
          userPackDao = new PackInfoDaoImpl(this);
        }
        return userPackDao;
      }
    }
  }

  @Override
  public TutorialInfoDao tutorialInfoDao() {
    if (tutorialInfoDao != null) {
      return tutorialInfoDao;
    } else {
      synchronized(this) {
        if(tutorialInfoDao == null) {
          tutorialInfoDao = new TutorialInfoDaoImpl(this);
        }
        return tutorialInfoDao;
      }
    }
  }
}
