/*
 * Room implementation of AppDataBase: it builds the SQLite open helper that creates and checks
 * three entity tables at schema version 1, registers those tables for change tracking, and lazily
 * creates a single DAO per accessor. createAllTables runs on a new database file, while
 * onValidateSchema reads each table's real columns and compares them with the expected ones,
 * reporting the first table that differs. The two hash strings go to RoomOpenHelper, which
 * compares them with the hash kept in room_master_table to tell whether the stored schema is the
 * expected one. The DAO getters use double-checked locking on volatile fields, so concurrent
 * callers share a single instance.
 */
package com.evvelix.myapplication.database.db;

import android.content.Context;

import app.database.withdrawal.BaseDao;
import app.database.withdrawal.HiraHistoryDao;
import app.database.withdrawal.HiraHistoryDaoImpl;
import app.database.withdrawal.HiraRateDao;
import app.database.withdrawal.HiraRateDaoImpl;
import app.database.withdrawal.WithDrawalDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is fully visible to threads
   * taking the unsynchronized first check.
   */
  public volatile HiraHistoryDao _hiraHistoryDao;

  public volatile HiraRateDao _hiraRateDao;

  public volatile BaseDao _withdrawalDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version this helper opens and creates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HiraHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HIRA_TYPE` TEXT, `HIRA_RATE` REAL NOT NULL, `HIRA_TOTAL` REAL NOT NULL, `NO_OF_HIRA` INTEGER NOT NULL, `DATE` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HiraRateEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `HIRA_TYPE` TEXT, `HIRA_RATE` REAL NOT NULL)");
        // These columns must match the expected map in onValidateSchema(). Changing one without the
        // other fails the check on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WithDrawalEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WITHDRAWAL_AMOUNT` REAL NOT NULL, `WITHDRAWAL_DATE` INTEGER NOT NULL)");
        // room_master_table holds one row with the fixed id 42; INSERT OR REPLACE overwrites it
        // instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08de67a36a791386d3b20510b7e3071f')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, not-null flag, primary-key position (1 for id,
        // 0 for the rest) and default value (none here).
        final HashMap<String, TableInfo.Column> _columnsHiraHistoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsHiraHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // HIRA_TYPE is the only nullable column, matching the TEXT column declared without NOT
        // NULL.
        _columnsHiraHistoryEntity.put("HIRA_TYPE", new TableInfo.Column("HIRA_TYPE", "TEXT", false, 0, null, 1));
        _columnsHiraHistoryEntity.put("HIRA_RATE", new TableInfo.Column("HIRA_RATE", "REAL", true, 0, null, 1));
        _columnsHiraHistoryEntity.put("HIRA_TOTAL", new TableInfo.Column("HIRA_TOTAL", "REAL", true, 0, null, 1));
        _columnsHiraHistoryEntity.put("NO_OF_HIRA", new TableInfo.Column("NO_OF_HIRA", "INTEGER", true, 0, null, 1));
        _columnsHiraHistoryEntity.put("DATE", new TableInfo.Column("DATE", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiraHistoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiraHistoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiraHistoryEntity = new TableInfo("HiraHistoryEntity", _columnsHiraHistoryEntity, _foreignKeysHiraHistoryEntity, _indicesHiraHistoryEntity);
        // Reads the table as it really exists in the opened file, including when it is absent.
        final TableInfo _existingHiraHistoryEntity = TableInfo.read(_db, "HiraHistoryEntity");
        // Returning an invalid result makes Room refuse to open the database; the message gives
        // both table descriptions so the differing column can be seen.
        if (! _infoHiraHistoryEntity.equals(_existingHiraHistoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HiraHistoryEntity(com.evvelix.myapplication.database.entity.HiraHistoryEntity).\n"
                  + " Expected:\n" + _infoHiraHistoryEntity + "\n"
                  + " Found:\n" + _existingHiraHistoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsHiraRateEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsHiraRateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHiraRateEntity.put("HIRA_TYPE", new TableInfo.Column("HIRA_TYPE", "TEXT", false, 0, null, 1));
        _columnsHiraRateEntity.put("HIRA_RATE", new TableInfo.Column("HIRA_RATE", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiraRateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiraRateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiraRateEntity = new TableInfo("HiraRateEntity", _columnsHiraRateEntity, _foreignKeysHiraRateEntity, _indicesHiraRateEntity);
        final TableInfo _existingHiraRateEntity = TableInfo.read(_db, "HiraRateEntity");
        if (! _infoHiraRateEntity.equals(_existingHiraRateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HiraRateEntity(com.evvelix.myapplication.database.entity.HiraRateEntity).\n"
                  + " Expected:\n" + _infoHiraRateEntity + "\n"
                  + " Found:\n" + _existingHiraRateEntity);
        }
        // Validation succeeds only after all three tables, checked in this order, match their
        // expected layouts.
        final HashMap<String, TableInfo.Column> _columnsWithDrawalEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsWithDrawalEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWithDrawalEntity.put("WITHDRAWAL_AMOUNT", new TableInfo.Column("WITHDRAWAL_AMOUNT", "REAL", true, 0, null, 1));
        _columnsWithDrawalEntity.put("WITHDRAWAL_DATE", new TableInfo.Column("WITHDRAWAL_DATE", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWithDrawalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWithDrawalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWithDrawalEntity = new TableInfo("WithDrawalEntity", _columnsWithDrawalEntity, _foreignKeysWithDrawalEntity, _indicesWithDrawalEntity);
        final TableInfo _existingWithDrawalEntity = TableInfo.read(_db, "WithDrawalEntity");
        if (! _infoWithDrawalEntity.equals(_existingWithDrawalEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WithDrawalEntity(com.evvelix.myapplication.database.entity.WithDrawalEntity).\n"
                  + " Expected:\n" + _infoWithDrawalEntity + "\n"
                  + " Found:\n" + _existingWithDrawalEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08de67a36a791386d3b20510b7e3071f", "7ade2037a567cb54254e71f0107383cc");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A context is required, while a null name is allowed and gives an in-memory database in
    // SupportSQLiteOpenHelper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback);
    // The configured factory decides the concrete helper; the callback above runs when it opens
    // the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the three named tables
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HiraHistoryEntity","HiraRateEntity","WithDrawalEntity");
  }

  @Override
  public HiraHistoryDao hiraHistoryDao() {
    // The fast path skips locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building one.
    if (_hiraHistoryDao != null) {
      return _hiraHistoryDao;
    } else {
      synchronized(this) {
        if(_hiraHistoryDao == null) {
          _hiraHistoryDao = new HiraHistoryDaoImpl(this);
        }
        return _hiraHistoryDao;
      }
    }
  }

  @Override
  public HiraRateDao hiraRateDao() {
    if (_hiraRateDao != null) {
      return _hiraRateDao;
    } else {
      synchronized(this) {
        if(_hiraRateDao == null) {
          _hiraRateDao = new HiraRateDaoImpl(this);
        }
        return _hiraRateDao;
      }
    }
  }

  @Override
  public BaseDao withdrawalDao() {
    if (_withdrawalDao != null) {
      return _withdrawalDao;
    } else {
      synchronized(this) {
        if(_withdrawalDao == null) {
          // The concrete type is WithDrawalDao, so callers such as the Withdrawal screen cast the
          // returned BaseDao back to it to reach getAllWithdrawals and its insert and update
          // adapters.
          _withdrawalDao = new WithDrawalDao(this);
        }
        return _withdrawalDao;
      }
    }
  }
}
