/*
 * Implements WorkLogDao by hand on top of Room's runtime classes. The constructor builds two
 * statement adapters bound to the given database: one writes a Record's id, name and time into an
 * insert whose SQL comes from a decode call, and one deletes by id. insert and delete run their
 * adapter inside a transaction, while the two reads acquire a RoomSQLiteQuery, map cursor columns
 * by name into Record objects and free the cursor and query afterwards.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.text.codec.cipher.TextCipher;

public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Record> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Record> deletionAdapter;

    /**
     * Both adapters are tied to the database passed here, so they must be built from the same
     * database this DAO uses for transactions.
     */
    public WorkLogDaoImpl(final RoomDatabase _database) {
        this.database = _database;
        this.insertionAdapter = new EntityInsertionAdapter<Record>(_database) {
            @Override
            public String createQuery() {
                return TextCipher.decode(new byte[]{}, 192);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final Record value) {
                // Positions 1–3 must match the placeholder order in the insert SQL returned by
                // createQuery; reordering either side swaps columns silently.
                statement.bindLong(1, value.getRecordId());
                // Null name or time is bound with bindNull so the column stores SQL NULL instead
                // of passing null to bindString.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTime());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Record>(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `WorkLogEntity` WHERE `wid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final Record value) {
                // Only the id is bound, so other Record fields are ignored and a record whose id
                // matches no row deletes nothing.
                statement.bindLong(1, value.getRecordId());
            }
        };
    }

    /**
     * Record's fields are an int and Strings, which Room stores natively, so no type converters
     * are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final Record sets) {
        // Room's guard against running this blocking call inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(sets);
            // Marking success before endTransaction commits the insert; if insert throws, this is
            // skipped and the finally block rolls the transaction back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final Record record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Record> getRecent(final int limit) {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 64);
        final String _sql = StringDecoder.decode(new byte[]{}, 229);
        // Reserves one bind slot for the limit; SQLite parameters are 1-based, hence index 1
        // below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A limit of 0 yields an empty list, and a negative limit makes SQLite apply no upper
        // bound.
        statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are resolved once, by name, before the loop; getColumnIndexOrThrow
            // throws if the result set lacks any of the three columns.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, TextCipher.decode(new byte[]{}, 70));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 166));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, TextCipher.decode(new byte[]{}, 93));
            // Pre-sized to the row count so the list does not grow while filling.
            final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Record _item;
                _item = new Record();
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                _item.setRecordId(_tmpRecordId);
                final String _tmpName;
                // A NULL column is kept as null on the Record rather than read as a string.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                _result.add(_item);
            }
            // Records are returned in the order the cursor yields them.
            return _result;
        } finally {
            // Runs even when a column lookup or read throws; the cursor is closed and the query is
            // released back to Room's pool, so neither may be used afterwards.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public Record getLatest() {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 203);
        final String _sql = StringDecoder.decode(new byte[]{}, 15);
        final int _argCount = 0;
        // No bind slots are reserved because this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 167));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 0));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 145));
            final Record _result;
            // Only the first row is read; an empty table gives null, so callers must handle a null
            // result.
            if (_cursor.moveToFirst()) {
                _result = new Record();
                final int _tmpRecordId;
                _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
                _result.setRecordId(_tmpRecordId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
