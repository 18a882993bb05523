/*
 * Builds the Room machinery for a version 1 database with one table and one DAO. Room calls
 * createOpenHelper, whose delegate creates, drops, opens and validates the schema and forwards
 * each event to every registered callback. onOpen stores the open database and starts the
 * invalidation tracker, which watches the tables named in createInvalidationTracker. Validation
 * compares an expected three-column table description with what TableInfo.read finds.
 * clearAllTables empties data in a transaction and runs its follow-up steps whether or not that
 * transaction fails.
 */
package com.solvevo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.chi.lp.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.text.TextDecoder;
import app.work.db.WorkLogDao;
import app.work.db.WorkLogDaoImpl;

public final class WorkLogDatabase_Impl extends WorkLogDatabase {
  /**
   * Volatile so the unlocked first check in workDao sees a fully built instance published by
   * another thread.
   */
  private volatile WorkLogDao _workLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version is 1; the two strings after the delegate are the identity hashes Room
    // compares with the hash stored in the database to detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created; the three statements execute in this
        // order, and any failure throws and aborts creation.
        db.execSQL(StringDecoder.decode(new byte[]{}, 5));
        db.execSQL(TextDecoder.decode(new byte[]{}, 224));
        db.execSQL(StringDecoder.decode(new byte[]{}, 126));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used for destructive migration: after the statement runs, each registered callback is
        // told that data was discarded.
        db.execSQL(StringDecoder.decode(new byte[]{}, 79));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Must be assigned before internalInitInvalidationTracker, which works on this open
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Every column is not-null; the first has primary-key position 1 and the others 0, meaning
        // they are not in the key.
        final HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkLog.put(TextDecoder.decode(new byte[]{}, 189), new TableInfo.Column(TextDecoder.decode(new byte[]{}, 44), TextDecoder.decode(new byte[]{}, 245), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(StringDecoder.decode(new byte[]{}, 12), new TableInfo.Column(TextDecoder.decode(new byte[]{}, 18), StringDecoder.decode(new byte[]{}, 182), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(TextDecoder.decode(new byte[]{}, 83), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 223), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the expected table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkLog = new TableInfo(TextDecoder.decode(new byte[]{}, 181), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
        final TableInfo _existingWorkLog = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 4));
        // On mismatch the result carries the expected and found descriptions joined by two message
        // strings, and Room treats it as a failed migration.
        if (!_infoWorkLog.equals(_existingWorkLog)) {
          return new RoomOpenHelper.ValidationResult(false, TextDecoder.decode(new byte[]{}, 92) + _infoWorkLog + StringDecoder.decode(new byte[]{}, 235) + _existingWorkLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, TextDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 61));
    // A null configuration name yields an in-memory database under the SupportSQLite contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only the tables named by the last argument are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TextDecoder.decode(new byte[]{}, 205));
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since clearing blocks on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode(new byte[]{}, 103));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure, the transaction is ended, a query is run and closed, and the last statement
      // runs only when no outer transaction is still open; then the error is rethrown.
      super.endTransaction();
      _db.query(TextDecoder.decode(new byte[]{}, 194)).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 90));
      }
      throw e;
    }
    // Success path repeats the same three follow-up steps with its own strings.
    super.endTransaction();
    _db.query(TextDecoder.decode(new byte[]{}, 104)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecoder.decode(new byte[]{}, 107));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation requires.
    _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WorkLogDao workDao() {
    // Lock-free fast path; the second check under the lock stops two threads from each building a
    // DAO.
    if (_workLogDao != null) {
      return _workLogDao;
    } else {
      synchronized(this) {
        if(_workLogDao == null) {
          _workLogDao = new WorkLogDaoImpl(this);
        }
        return _workLogDao;
      }
    }
  }
}
