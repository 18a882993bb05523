/*
 * Reads and writes KvItem rows through Room to back the KvDao methods. The constructor builds
 * three statement adapters on the same RoomDatabase: an insert adapter that binds all six KvItem
 * fields, a delete adapter that binds only the key, and an update adapter that binds the six
 * fields plus the key again. Each write method runs its adapter call, or the base class's upsert
 * logic, inside a transaction on that database. The two query methods acquire a pooled
 * RoomSQLiteQuery, read a cursor and release both. SQL text and column names come from TextDecoder
 * or StringDecoder calls at run time.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chi.lp.StringDecoder;

import java.util.Collections;
import java.util.List;

import app.util.TextDecoder;

public final class AdEngine extends KvDao {
    /**
     * Shared by the three adapters and both queries; every beginTransaction below is paired with
     * an endTransaction in a finally block, so the transaction always closes even when a call
     * throws.
     */
    private final RoomDatabase database;
    /**
     * Built once and reused by both insert and insertAll; binds the six KvItem fields at positions
     * 1 to 6.
     */
    private final EntityInsertionAdapter<KvItem> insertionAdapter;
    /**
     * Binds only the key at position 1, so deletes depend only on getKeyValue and ignore the other
     * fields of the record.
     */
    private final EntityDeletionOrUpdateAdapter<KvItem> __deletionAdapterOfKvItem;
    /**
     * Binds seven parameters: the six fields in the same order as the insert adapter, then the key
     * again at position 7; used by update and updateAll.
     */
    private final EntityDeletionOrUpdateAdapter<KvItem> __updateAdapterOfKvItem;

    public AdEngine(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                // The statement text comes from the decoder at run time; its placeholders have to
                // line up with the six positions bound in bind below.
                return TextDecoder.decode(new byte[] {  }, 108);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvItem entity) {
                // The two string fields may be null and are bound with bindNull in that case; the
                // four numeric fields have no null case and are bound as longs.
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
                if (entity.getTextValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextValue());
                }
                // Positions 3 to 6 follow the same order as the constructor arguments used to
                // rebuild a KvItem in findByKey.
                statement.bindLong(3, entity.getFlagValue());
                statement.bindLong(4, entity.getExtra());
                statement.bindLong(5, entity.getCreatedAtValue());
                statement.bindLong(6, entity.getUpdatedAtAlias());
            }
        };
        this.__deletionAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                return TextDecoder.decode(new byte[] {  }, 151);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvItem entity) {
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
            }
        };
        this.__updateAdapterOfKvItem = new EntityDeletionOrUpdateAdapter<KvItem>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[] {  }, 192);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvItem entity) {
                if (entity.getKeyValue() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKeyValue());
                }
                if (entity.getTextValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextValue());
                }
                statement.bindLong(3, entity.getFlagValue());
                statement.bindLong(4, entity.getExtra());
                statement.bindLong(5, entity.getCreatedAtValue());
                statement.bindLong(6, entity.getUpdatedAtAlias());
                // Position 7 repeats the key after the six column values, so each update binds the
                // same key twice.
                if (entity.getKeyValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKeyValue());
                }
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public KvItem upsert(final KvItem record) {
        // Runs KvDao.upsert inside one transaction, so the statements it issues on this database
        // commit together; if it throws, setTransactionSuccessful is skipped and endTransaction
        // rolls them all back.
        this.database.beginTransaction();
        try {
            final KvItem result = super.upsert(record);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(final KvItem record) {
        // Room check that throws while a suspending transaction is open; every write method below
        // repeats it, while upsert and upsertAll do not call it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateAll(final List<KvItem> records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once per record and sums the changed-row counts; for
            // example, if three updates change 1, 1 and 0 rows, the result is 2.
            int result = __updateAdapterOfKvItem.handleMultiple(records);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public KvItem findByKey(final String key) {
        TextDecoder.decode(new byte[] {  }, 21);
        // acquire is told the query has exactly one argument, which is bound at index 1 just
        // below.
        final String _sql = StringDecoder.decode(new byte[] {  }, 32);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL instead of being rejected.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // All six column indexes are looked up by name before any row is read, so a missing
            // column throws even when no row matches.
            final int _cursorIndexOfKeyValue = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[] {  }, 243));
            final int _cursorIndexOfTextValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, 35));
            final int _cursorIndexOfFlagValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, 250));
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[] {  }, 19));
            final int _cursorIndexOfCreatedAtValue = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, 145));
            final int _cursorIndexOfUpdatedAtAlias = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[] {  }, 74));
            final KvItem _result;
            // Only the first row is read; any further rows are ignored, and an empty result
            // returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpKeyValue;
                if (_cursor.isNull(_cursorIndexOfKeyValue)) {
                    _tmpKeyValue = null;
                } else {
                    _tmpKeyValue = _cursor.getString(_cursorIndexOfKeyValue);
                }
                final String _tmpTextValue;
                if (_cursor.isNull(_cursorIndexOfTextValue)) {
                    _tmpTextValue = null;
                } else {
                    _tmpTextValue = _cursor.getString(_cursorIndexOfTextValue);
                }
                // The numeric columns are read without an isNull check, so they always come back
                // as primitive values.
                final int _tmpFlagValue;
                _tmpFlagValue = _cursor.getInt(_cursorIndexOfFlagValue);
                final long _tmpExtra;
                _tmpExtra = _cursor.getLong(_cursorIndexOfExtra);
                final long _tmpCreatedAtValue;
                _tmpCreatedAtValue = _cursor.getLong(_cursorIndexOfCreatedAtValue);
                final long _tmpUpdatedAtAlias;
                _tmpUpdatedAtAlias = _cursor.getLong(_cursorIndexOfUpdatedAtAlias);
                // The argument order here matches bind positions 1 to 6 in the insertion and
                // update adapters.
                _result = new KvItem(_tmpKeyValue,_tmpTextValue,_tmpFlagValue,_tmpExtra,_tmpCreatedAtValue,_tmpUpdatedAtAlias);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path; release returns the pooled RoomSQLiteQuery for reuse, so the
            // statement must not be touched afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int delete(final KvItem record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the statement removed, 0 when nothing is deleted.
            int result = __deletionAdapterOfKvItem.handle(record);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<KvItem> records) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Inserts each record with the same compiled statement; since all inserts share one
            // transaction, an exception on any record also rolls back the earlier ones, and an
            // empty list commits an empty transaction.
            insertionAdapter.insert(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<KvItem> upsertAll(final List<KvItem> records) {
        this.database.beginTransaction();
        try {
            // Runs the base class's upsertAll in one transaction, as upsert does, so a failure
            // part way through undoes the writes already made for earlier records.
            final List<KvItem> result = super.upsertAll(records);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final KvItem record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The changed-row count from handle is dropped here; updateAll is the variant that
            // returns it.
            __updateAdapterOfKvItem.handle(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        StringDecoder.decode(new byte[] {  }, 177);
        final String _sql = TextDecoder.decode(new byte[] {  }, 88);
        // No arguments are bound; the result is read from column 0 of the first row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // An empty cursor yields 0 instead of throwing.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
