/*
 * Implements the Room DAO by hand over a RoomDatabase. insert writes one CommonBrain through a
 * reusable insertion adapter inside a transaction. getAll runs a single query with no arguments
 * and maps each cursor row back into a CommonBrain. The SQL text and column names are produced at
 * runtime by decoder calls rather than written as literals, so the statement, the binding indices
 * and the column lookups must stay consistent with the table schema. Nullable category and message
 * values round-trip as SQL NULL in both directions.
 */
package app.data.brain;

import android.database.Cursor;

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

import app.shared.util.codec.impl.TextDecoder;

public final class BrainDaoImpl implements BrainDao {

    private final RoomDatabase database;

    /**
     * Created once per DAO; Room compiles the statement from createQuery and calls bind for each
     * entity it inserts.
     */
    private final EntityInsertionAdapter<CommonBrain> insertionAdapter;

    public BrainDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CommonBrain>(database) {
            @Override
            public String createQuery() {
                // The insert statement text is decoded at runtime; bind below fills positional
                // parameters 1 to 3, so this statement must declare exactly those three in that
                // order.
                return StringDecoder
                    .decode(new byte[]{}, 232);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CommonBrain value) {
                statement.bindLong(1, value.getRowId());
                // Null text goes to bindNull so the column stores SQL NULL instead of passing null
                // to bindString.
                if (value.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategory());
                }
                if (value.getMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getMessage());
                }
            }
        };
    }

    /**
     * Room asks this for the type converters the DAO needs; an empty list means none.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(CommonBrain model) {
        // Room's guard that throws if this blocking call is made from inside a
        // coroutine-suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long r = insertionAdapter.insertAndReturnId(model);
            // Only reached when the insert did not throw; otherwise endTransaction in the finally
            // block rolls the write back.
            database.setTransactionSuccessful();
            return r;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<CommonBrain> getAll() {
        // decoded value is not used; the query text comes from the second decoder
        StringDecoder
            .decode(new byte[]{}, 169);
        // The query takes zero bind arguments; the pooled statement from acquire is handed back in
        // the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(TextDecoder
            .decode(new byte[]{}, 214), 0);
        database.assertNotSuspendingTransaction();
        // No cancellation signal and no cursor copy, so the cursor stays open until it is closed
        // below.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up once by name before iterating; getColumnIndexOrThrow
            // fails at once if a decoded name is absent from the result.
            int columnIndexOfRowId = CursorUtil.getColumnIndexOrThrow(cursor,
                StringDecoder
                    .decode(new byte[]{}, 97));
            int columnIndexOfCategory = CursorUtil
                .getColumnIndexOrThrow(cursor, TextDecoder
                    .decode(new byte[]{}, 120));
            int columnIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor,
                StringDecoder
                    .decode(new byte[]{}, 134));
            // Sized from the row count; an empty table yields an empty list, never null.
            List<CommonBrain> list = new ArrayList<CommonBrain>(cursor.getCount());
            while (cursor.moveToNext()) {
                int _rowId;
                _rowId = cursor.getInt(columnIndexOfRowId);
                String _category;
                // isNull keeps a database NULL as Java null rather than relying on what getString
                // returns.
                if (cursor.isNull(columnIndexOfCategory)) {
                    _category = null;
                } else {
                    _category = cursor.getString(columnIndexOfCategory);
                }
                String _message;
                if (cursor.isNull(columnIndexOfMessage)) {
                    _message = null;
                } else {
                    _message = cursor.getString(columnIndexOfMessage);
                }
                list.add(new CommonBrain(_rowId, _category, _message));
            }
            return list;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query object goes back
            // to Room's pool.
            cursor.close();
            statement.release();
        }
    }
}
