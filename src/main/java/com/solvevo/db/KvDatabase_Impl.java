/*
 * Backs KvDatabase with Room's open-helper machinery: createOpenHelper wraps an OpenHelperDelegate
 * in a RoomOpenHelper, which then calls that delegate to create, drop, migrate, validate and open
 * the SQLite file. Every SQL statement, table and column name comes from a StringCodec.decode or
 * ByteStrings.decode call rather than a literal. onOpen stores the opened database in mDatabase
 * and starts the tracker that createInvalidationTracker built. kvDao lazily builds one AdEngine
 * over this database and shares it with every caller through a volatile field.
 */
package com.solvevo.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.common.util.text.codec.StringCodec;
import app.data.dao.KvDao;
import app.data.dao.AdEngine;

import com.chi.lp.ByteStrings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KvDatabase_Impl extends KvDatabase {
    /**
     * Holds the single DAO instance; volatile so a thread that sees it non-null outside the lock
     * also sees it fully constructed.
     */
    private volatile KvDao _kvDao;

    /**
     * Schema version 2 is fixed by createOpenHelper, so RoomOpenHelper runs migrations when the
     * file on disk reports a different version.
     */
    class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void createAllTables(SupportSQLiteDatabase _db) {
            // Three statements run in this order on a fresh file; a later one may rely on objects
            // made by an earlier one.
            _db.execSQL(StringCodec.decode(new byte[0], 109));
            _db.execSQL(StringCodec.decode(new byte[0], 235));
            _db.execSQL(ByteStrings.decode(new byte[0], 153));
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // A single statement is run before the callbacks hear of the destructive migration, so
            // they see the database already emptied.
            _db.execSQL(StringCodec.decode(new byte[0], 93));
            if (KvDatabase_Impl.this.mCallbacks != null) {
                int _size = KvDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onCreate(SupportSQLiteDatabase _db) {
            if (KvDatabase_Impl.this.mCallbacks != null) {
                int _size = KvDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase must be set before the tracker is initialised and before callbacks run,
            // since both may issue queries through this instance.
            KvDatabase_Impl.this.mDatabase = _db;
            KvDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (KvDatabase_Impl.this.mCallbacks != null) {
                int _size = KvDatabase_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) KvDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Room's FTS sync triggers are dropped so migration steps can alter tables without
            // them firing; onPostMigrate adds nothing back.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Builds the expected shape of one table with six columns and no foreign keys or
            // indices, then compares it with what the file really holds.
            HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<>(6);
            // The arguments are name, type, not-null flag, primary-key position, default value and
            // origin; this column is the only one with position 1, so it alone forms the primary
            // key, while the next column is the only nullable one.
            _columnsRecord.put(ByteStrings.decode(new byte[0], 129), new TableInfo.Column(StringCodec.decode(new byte[0], 17), ByteStrings.decode(new byte[0], 44), true, 1, null, 1));
            _columnsRecord.put(StringCodec.decode(new byte[0], 83), new TableInfo.Column(StringCodec.decode(new byte[0], 210), StringCodec.decode(new byte[0], 51), false, 0, ByteStrings.decode(new byte[0], 96), 1));
            _columnsRecord.put(ByteStrings.decode(new byte[0], 196), new TableInfo.Column(StringCodec.decode(new byte[0], 20), StringCodec.decode(new byte[0], 230), true, 0, StringCodec.decode(new byte[0], 23), 1));
            _columnsRecord.put(StringCodec.decode(new byte[0], 48), new TableInfo.Column(ByteStrings.decode(new byte[0], 23), StringCodec.decode(new byte[0], 104), true, 0, StringCodec.decode(new byte[0], 129), 1));
            _columnsRecord.put(StringCodec.decode(new byte[0], 207), new TableInfo.Column(ByteStrings.decode(new byte[0], 231), StringCodec.decode(new byte[0], 237), true, 0, StringCodec.decode(new byte[0], 149), 1));
            _columnsRecord.put(ByteStrings.decode(new byte[0], 57), new TableInfo.Column(ByteStrings.decode(new byte[0], 129), StringCodec.decode(new byte[0], 82), true, 0, StringCodec.decode(new byte[0], 167), 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesRecord = new HashSet<>(0);
            TableInfo _infoRecord = new TableInfo(StringCodec.decode(new byte[0], 25), _columnsRecord, _foreignKeysRecord, _indicesRecord);
            TableInfo _existingRecord = TableInfo.read(_db, ByteStrings.decode(new byte[0], 223));
            // TableInfo equality compares columns, foreign keys and indices, so any difference
            // fails validation and RoomOpenHelper raises an error carrying both descriptions.
            if (!_infoRecord.equals(_existingRecord)) {
                return new RoomOpenHelper.ValidationResult(false, StringCodec.decode(new byte[0], 83) + _infoRecord + ByteStrings.decode(new byte[0], 6) + _existingRecord);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openHelper;
        // The two decoded strings fill RoomOpenHelper's identity-hash parameters, which it checks
        // against the value stored in the file on open.
        _openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(2), ByteStrings.decode(new byte[0], 105), StringCodec.decode(new byte[0], 74));
        // The platform helper is named after the configured database and receives every lifecycle
        // event through the RoomOpenHelper callback.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views are registered, so only the one named table is observed for
        // changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringCodec.decode(new byte[0], 196));
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Clearing blocks on disk work, so Room's check throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(ByteStrings.decode(new byte[0], 148));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            // The query's cursor is closed at once; only the statement's side effect matters.
            _db.query(StringCodec.decode(new byte[0], 51)).close();
            // This statement is skipped while a caller's outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL(ByteStrings.decode(new byte[0], 157));
            }
            throw e;
        }
        // The success path repeats the same ending steps as the catch block, here after the
        // transaction has been marked successful.
        super.endTransaction();
        _db.query(ByteStrings.decode(new byte[0], 210)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringCodec.decode(new byte[0], 248));
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // KvDao is registered against the list AdEngine.emptyClassList returns, which Room checks
        // against the converters supplied at build time.
        _typeConvertersMap.put(KvDao.class, AdEngine.emptyClassList());
        return _typeConvertersMap;
    }

    @Override // com.solvevo.db.KvDatabase
    public KvDao kvDao() {
        KvDao kvDao;
        // Fast path without locking once the DAO exists.
        if (this._kvDao != null) {
            return this._kvDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the fast path still create only
            // one AdEngine.
            if (this._kvDao == null) {
                this._kvDao = new AdEngine(this);
            }
            kvDao = this._kvDao;
        }
        return kvDao;
    }
}
