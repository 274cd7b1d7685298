/*
 * Sets up and checks a five-table SQLite schema for pack, tutorial, recording and looper data. One
 * override creates the tables, indices and a single-row identity record. Another drops the five
 * tables, another drops triggers with a fixed name prefix, and one does nothing. The last builds
 * an expected description of each table's columns, foreign keys and indices and compares it with
 * what the database reports. Every override casts its argument to the same concrete database type
 * and runs raw SQL through it.
 */
package app.db.schema;

import android.database.Cursor;

import b.w.t;
import b.y.a.b_2;

import com.brarato.mixdj.models.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AppDatabaseCallback extends t.a_2 {
  /**
   * The version goes straight to the superclass constructor. The database instance is kept in a
   * final field.
   */
  public AppDatabaseCallback(AppDatabase_Impl appDatabase, int version) {
    super(version);
    database = appDatabase;
  }

  public final AppDatabase_Impl database;

  // Creates all tables and indices and records the schema identity hash.
  @Override
  public void a(b_2 db) {
    // Casting assumes the caller passes this concrete type; any other implementation fails here
    // with a ClassCastException.
    b.y.a.a.b_2 frameworkDb = (b.y.a.a.b_2) db;
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `UserPackInfo` (`name` TEXT NOT NULL, `lastPlayTime` INTEGER NOT NULL, PRIMARY KEY(`name`))");
    // The primary key is the pair (id, packName), so the same tutorial id can repeat across packs.
    // packName must also match an existing UserPackInfo name.
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `UserTutorialInfo` (`packName` TEXT NOT NULL, `id` INTEGER NOT NULL, `lastScore` INTEGER NOT NULL, `bestScore` INTEGER NOT NULL, `cachedGrade` INTEGER NOT NULL, PRIMARY KEY(`id`, `packName`), FOREIGN KEY(`packName`) REFERENCES `UserPackInfo`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // Unlike the tables, the indices are created without IF NOT EXISTS, so this method expects
    // none of them to exist yet.
    frameworkDb.b.execSQL("CREATE  INDEX `index_UserTutorialInfo_packName` ON `UserTutorialInfo` (`packName`)");
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `RecordInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
    // Because this index is unique, a second RecordInfo row with an existing name is rejected.
    frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_RecordInfo_name` ON `RecordInfo` (`name`)");
    // This refers to LooperStateInfo before that table is created below, which SQLite allows
    // because references are checked only when rows change. With foreign keys enabled, deleting a
    // state row also deletes its pads.
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `LooperPadInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sid` INTEGER NOT NULL, `padId` INTEGER NOT NULL, `beatId` INTEGER NOT NULL, FOREIGN KEY(`sid`) REFERENCES `LooperStateInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Each (sid, padId, beatId) combination can appear at most once, so a pad holds a given beat
    // only once per state.
    frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_LooperPadInfo_sid_padId_beatId` ON `LooperPadInfo` (`sid`, `padId`, `beatId`)");
    frameworkDb.b.execSQL("CREATE  INDEX `index_LooperPadInfo_sid` ON `LooperPadInfo` (`sid`)");
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `LooperStateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packName` TEXT NOT NULL, `bpm` INTEGER NOT NULL, FOREIGN KEY(`packName`) REFERENCES `UserPackInfo`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // The unique index on packName allows at most one LooperStateInfo row per pack.
    frameworkDb.b.execSQL("CREATE UNIQUE INDEX `index_LooperStateInfo_packName` ON `LooperStateInfo` (`packName`)");
    frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on the fixed id 42 overwrites the single row instead of adding another
    // when this runs again.
    frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a830a04a6c72963c4b0b12db69d3a247')");
  }

  // Drops all tables.
  @Override
  public void b(b_2 db) {
    b.y.a.a.b_2 frameworkDb = (b.y.a.a.b_2) db;
    // SQLite drops each table's indices with it. room_master_table is not dropped here.
    frameworkDb.b.execSQL("DROP TABLE IF EXISTS `UserPackInfo`");
    frameworkDb.b.execSQL("DROP TABLE IF EXISTS `UserTutorialInfo`");
    frameworkDb.b.execSQL("DROP TABLE IF EXISTS `RecordInfo`");
    frameworkDb.b.execSQL("DROP TABLE IF EXISTS `LooperPadInfo`");
    frameworkDb.b.execSQL("DROP TABLE IF EXISTS `LooperStateInfo`");
  }

  // Drops every FTS content sync trigger.
  @Override
  public void d(b_2 db) {
    // Names are gathered first and dropped only after the cursor is closed, so sqlite_master is
    // not changed while it is being read.
    List<String> triggers = new ArrayList<>();
    b.y.a.a.b_2 frameworkDb = (b.y.a.a.b_2) db;
    Cursor cursor = frameworkDb.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
    try {
      while (cursor.moveToNext()) {
        triggers.add(cursor.getString(0));
      }
    } finally {
      // Closing in finally releases the cursor even if reading a row throws.
      cursor.close();
    }
    for (String trigger : triggers) {
      // Only names with this prefix are dropped. A trigger named, for example,
      // room_fts_content_sync_X_BEFORE_UPDATE goes, while any other trigger stays. An empty result
      // drops nothing.
      if (trigger.startsWith("room_fts_content_sync_")) {
        frameworkDb.b.execSQL("DROP TRIGGER IF EXISTS " + trigger);
      }
    }
  }

  /**
   * This override does nothing.
   */
  @Override
  public void c(b_2 db) {
  }

  // Compares every table with its expected schema and throws on the first mismatch.
  @Override
  public void e(b_2 db) {
    // The tables are checked in this order, and the first mismatch throws, so later tables go
    // unchecked. Each map's capacity equals its column count.
    final HashMap<String, b.w.b.b_2.a_2> _columnsUserPackInfo = new HashMap<String, b.w.b.b_2.a_2>(2);
    // The third argument is true for every column here, matching NOT NULL in each CREATE
    // statement. The last argument is 1 for the single primary-key column and 0 for the others.
    _columnsUserPackInfo.put("name", new b.w.b.b_2.a_2("name", "TEXT", true, 1));
    _columnsUserPackInfo.put("lastPlayTime", new b.w.b.b_2.a_2("lastPlayTime", "INTEGER", true, 0));
    final HashSet<b.w.b.b_2.b_3> _foreignKeysUserPackInfo = new HashSet<b.w.b.b_2.b_3>(0);
    final HashSet<b.w.b.b_2.d_2> _indicesUserPackInfo = new HashSet<b.w.b.b_2.d_2>(0);
    final b.w.b.b_2 _infoUserPackInfo = new b.w.b.b_2("UserPackInfo", _columnsUserPackInfo, _foreignKeysUserPackInfo, _indicesUserPackInfo);
    // The description read from the database is compared as a whole with the expected one. Any
    // difference in columns, keys or indices counts as a mismatch.
    final b.w.b.b_2 _existingUserPackInfo = b.w.b.b_2.a(db, "UserPackInfo");
    if (! _infoUserPackInfo.equals(_existingUserPackInfo)) {
      // The message prints the expected and found descriptions together so the difference can be
      // read off.
      throw new IllegalStateException("Migration didn't properly handle UserPackInfo(com.brarato.mixdj.models.entities.UserPackInfo).\n"
              + " Expected:\n" + _infoUserPackInfo + "\n"
              + " Found:\n" + _existingUserPackInfo);
    }
    final HashMap<String, b.w.b.b_2.a_2> _columnsUserTutorialInfo = new HashMap<String, b.w.b.b_2.a_2>(5);
    // The key positions follow PRIMARY KEY(id, packName), not the declaration order: id is 1 and
    // packName is 2.
    _columnsUserTutorialInfo.put("packName", new b.w.b.b_2.a_2("packName", "TEXT", true, 2));
    _columnsUserTutorialInfo.put("id", new b.w.b.b_2.a_2("id", "INTEGER", true, 1));
    _columnsUserTutorialInfo.put("lastScore", new b.w.b.b_2.a_2("lastScore", "INTEGER", true, 0));
    _columnsUserTutorialInfo.put("bestScore", new b.w.b.b_2.a_2("bestScore", "INTEGER", true, 0));
    _columnsUserTutorialInfo.put("cachedGrade", new b.w.b.b_2.a_2("cachedGrade", "INTEGER", true, 0));
    final HashSet<b.w.b.b_2.b_3> _foreignKeysUserTutorialInfo = new HashSet<b.w.b.b_2.b_3>(1);
    // Arguments run: referenced table, two action strings, local columns, referenced columns. Both
    // actions are NO ACTION, matching the CREATE statement.
    _foreignKeysUserTutorialInfo.add(new b.w.b.b_2.b_3("UserPackInfo", "NO ACTION", "NO ACTION", Arrays.asList("packName"), Arrays.asList("name")));
    final HashSet<b.w.b.b_2.d_2> _indicesUserTutorialInfo = new HashSet<b.w.b.b_2.d_2>(1);
    // false marks a non-unique index, matching the plain CREATE INDEX on packName.
    _indicesUserTutorialInfo.add(new b.w.b.b_2.d_2("index_UserTutorialInfo_packName", false, Arrays.asList("packName")));
    final b.w.b.b_2 _infoUserTutorialInfo = new b.w.b.b_2("UserTutorialInfo", _columnsUserTutorialInfo, _foreignKeysUserTutorialInfo, _indicesUserTutorialInfo);
    final b.w.b.b_2 _existingUserTutorialInfo = b.w.b.b_2.a(db, "UserTutorialInfo");
    if (! _infoUserTutorialInfo.equals(_existingUserTutorialInfo)) {
      throw new IllegalStateException("Migration didn't properly handle UserTutorialInfo(com.brarato.mixdj.models.entities.UserTutorialInfo).\n"
              + " Expected:\n" + _infoUserTutorialInfo + "\n"
              + " Found:\n" + _existingUserTutorialInfo);
    }
    final HashMap<String, b.w.b.b_2.a_2> _columnsRecordInfo = new HashMap<String, b.w.b.b_2.a_2>(4);
    _columnsRecordInfo.put("id", new b.w.b.b_2.a_2("id", "INTEGER", true, 1));
    _columnsRecordInfo.put("name", new b.w.b.b_2.a_2("name", "TEXT", true, 0));
    _columnsRecordInfo.put("timestamp", new b.w.b.b_2.a_2("timestamp", "INTEGER", true, 0));
    _columnsRecordInfo.put("duration", new b.w.b.b_2.a_2("duration", "INTEGER", true, 0));
    final HashSet<b.w.b.b_2.b_3> _foreignKeysRecordInfo = new HashSet<b.w.b.b_2.b_3>(0);
    final HashSet<b.w.b.b_2.d_2> _indicesRecordInfo = new HashSet<b.w.b.b_2.d_2>(1);
    // true marks a unique index, matching CREATE UNIQUE INDEX on name.
    _indicesRecordInfo.add(new b.w.b.b_2.d_2("index_RecordInfo_name", true, Arrays.asList("name")));
    final b.w.b.b_2 _infoRecordInfo = new b.w.b.b_2("RecordInfo", _columnsRecordInfo, _foreignKeysRecordInfo, _indicesRecordInfo);
    final b.w.b.b_2 _existingRecordInfo = b.w.b.b_2.a(db, "RecordInfo");
    if (! _infoRecordInfo.equals(_existingRecordInfo)) {
      throw new IllegalStateException("Migration didn't properly handle RecordInfo(com.brarato.mixdj.models.entities.RecordInfo).\n"
              + " Expected:\n" + _infoRecordInfo + "\n"
              + " Found:\n" + _existingRecordInfo);
    }
    final HashMap<String, b.w.b.b_2.a_2> _columnsLooperPadInfo = new HashMap<String, b.w.b.b_2.a_2>(4);
    _columnsLooperPadInfo.put("id", new b.w.b.b_2.a_2("id", "INTEGER", true, 1));
    _columnsLooperPadInfo.put("sid", new b.w.b.b_2.a_2("sid", "INTEGER", true, 0));
    _columnsLooperPadInfo.put("padId", new b.w.b.b_2.a_2("padId", "INTEGER", true, 0));
    _columnsLooperPadInfo.put("beatId", new b.w.b.b_2.a_2("beatId", "INTEGER", true, 0));
    final HashSet<b.w.b.b_2.b_3> _foreignKeysLooperPadInfo = new HashSet<b.w.b.b_2.b_3>(1);
    // Compared with the SQL ON UPDATE NO ACTION ON DELETE CASCADE, the first action string is the
    // delete rule and the second the update rule.
    _foreignKeysLooperPadInfo.add(new b.w.b.b_2.b_3("LooperStateInfo", "CASCADE", "NO ACTION", Arrays.asList("sid"), Arrays.asList("id")));
    final HashSet<b.w.b.b_2.d_2> _indicesLooperPadInfo = new HashSet<b.w.b.b_2.d_2>(2);
    // The columns are listed in the same order as in the index definition: sid, padId, beatId.
    _indicesLooperPadInfo.add(new b.w.b.b_2.d_2("index_LooperPadInfo_sid_padId_beatId", true, Arrays.asList("sid","padId","beatId")));
    // Both LooperPadInfo indices must be present, the unique three-column one and the plain one on
    // sid alone.
    _indicesLooperPadInfo.add(new b.w.b.b_2.d_2("index_LooperPadInfo_sid", false, Arrays.asList("sid")));
    final b.w.b.b_2 _infoLooperPadInfo = new b.w.b.b_2("LooperPadInfo", _columnsLooperPadInfo, _foreignKeysLooperPadInfo, _indicesLooperPadInfo);
    final b.w.b.b_2 _existingLooperPadInfo = b.w.b.b_2.a(db, "LooperPadInfo");
    if (! _infoLooperPadInfo.equals(_existingLooperPadInfo)) {
      throw new IllegalStateException("Migration didn't properly handle LooperPadInfo(com.brarato.mixdj.models.entities.LooperPadInfo).\n"
              + " Expected:\n" + _infoLooperPadInfo + "\n"
              + " Found:\n" + _existingLooperPadInfo);
    }
    final HashMap<String, b.w.b.b_2.a_2> _columnsLooperStateInfo = new HashMap<String, b.w.b.b_2.a_2>(3);
    _columnsLooperStateInfo.put("id", new b.w.b.b_2.a_2("id", "INTEGER", true, 1));
    _columnsLooperStateInfo.put("packName", new b.w.b.b_2.a_2("packName", "TEXT", true, 0));
    _columnsLooperStateInfo.put("bpm", new b.w.b.b_2.a_2("bpm", "INTEGER", true, 0));
    final HashSet<b.w.b.b_2.b_3> _foreignKeysLooperStateInfo = new HashSet<b.w.b.b_2.b_3>(1);
    _foreignKeysLooperStateInfo.add(new b.w.b.b_2.b_3("UserPackInfo", "NO ACTION", "NO ACTION", Arrays.asList("packName"), Arrays.asList("name")));
    final HashSet<b.w.b.b_2.d_2> _indicesLooperStateInfo = new HashSet<b.w.b.b_2.d_2>(1);
    // Expected to be unique, matching the one-state-per-pack index created above.
    _indicesLooperStateInfo.add(new b.w.b.b_2.d_2("index_LooperStateInfo_packName", true, Arrays.asList("packName")));
    final b.w.b.b_2 _infoLooperStateInfo = new b.w.b.b_2("LooperStateInfo", _columnsLooperStateInfo, _foreignKeysLooperStateInfo, _indicesLooperStateInfo);
    final b.w.b.b_2 _existingLooperStateInfo = b.w.b.b_2.a(db, "LooperStateInfo");
    if (! _infoLooperStateInfo.equals(_existingLooperStateInfo)) {
      throw new IllegalStateException("Migration didn't properly handle LooperStateInfo(com.brarato.mixdj.models.entities.LooperStateInfo).\n"
              + " Expected:\n" + _infoLooperStateInfo + "\n"
              + " Found:\n" + _existingLooperStateInfo);
    }
  }
}
