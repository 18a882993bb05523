/*
 * Keeps cached configuration entries and ad records in a local SQLite database, with an in-memory
 * map in front of the configuration lookups. A lazily created singleton opens a writable database
 * through the nested helper, which runs two stored SQL statements when the database is first
 * created. Configuration reads check the map first and fall back to a query, then store what they
 * find in the map. saveEntry updates the map at once and writes to the database on a pool thread.
 * Batch writes go through insertInTransaction, which replaces rows that conflict.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import strdecode.runtime.core.codec.text.TextDecoder;

public class CacheStore {
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile CacheStore INSTANCE = null;
    /**
     * Keyed by getPosId and filled by getEntry, loadAll and saveEntry; nothing in this class
     * removes entries.
     */
    private ConcurrentHashMap<String, CacheConfig> entryMap = new ConcurrentHashMap<>();
    private final SQLiteDatabase database;

    /**
     * getWritableDatabase can throw SQLiteException, which getInstance catches.
     */
    private CacheStore(Context context) {
        database = new CacheDbHelper(context).getWritableDatabase();
    }

    /**
     * Writes every record's ContentValues into table str in one transaction. A row whose insert
     * throws is logged and skipped, so the remaining rows still commit.
     */
    private <T extends CacheRecord> void insertInTransaction(List<T> list, String str) {
        try {
            try {
                database.beginTransaction();
                for (T t : list) {
                    ContentValues contentValues = t.toContentValues();
                    try {
                        // 5 = SQLiteDatabase.CONFLICT_REPLACE
                        long insertWithOnConflict = database.insertWithOnConflict(str, null, contentValues, 5);
                        Logger2.d(StringDecoder.decode(new byte[]{}, 38), new StringBuilder(TextDecoder.decode(new byte[]{}, 231)).append(str).append(StringDecoder.decode(new byte[]{}, 197)).append(insertWithOnConflict).toString());
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                    }
                }
                // Marks the transaction as successful so endTransaction commits; on any path that
                // skips this line, endTransaction rolls the writes back.
                database.setTransactionSuccessful();
                SQLiteDatabase db = database;
                if (db != null) {
                    try {
                        db.endTransaction();
                        return;
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                        return;
                    }
                }
                return;
            } catch (Exception e) {
                Logger2.printStackTrace(e);
                SQLiteDatabase db = database;
                if (db != null) {
                    try {
                        db.endTransaction();
                    } catch (Exception e2) {
                        Logger2.printStackTrace(e2);
                    }
                }
            }
        } catch (Throwable th) {
            SQLiteDatabase db = database;
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
            throw th;
        }
    }

    @Nullable
    public static CacheStore getInstance() {
        // Returns null when the database cannot be opened; INSTANCE stays null, so the next call
        // tries again.
        if (INSTANCE == null) {
            synchronized (CacheStore.class) {
                if (INSTANCE == null) {
                    try {
                        INSTANCE = new CacheStore(ServiceProvider.getAppContext());
                    } catch (SQLiteException e) {
                        Logger2.printStackTraceOnly(e);
                        INSTANCE = null;
                    }
                }
            }
        }
        return INSTANCE;
    }

    @WorkerThread
    public final CacheConfig getEntry(String str) {
        CacheConfig cacheConfig;
        ConcurrentHashMap<String, CacheConfig> map = this.entryMap;
        if (map != null && (cacheConfig = map.get(str)) != null) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 94), new StringBuilder(TextDecoder.decode(new byte[]{}, 143)).append(str).toString());
            return cacheConfig;
        }
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 82), new String[]{str});
            List<CacheConfig> configs = CacheConfig.fromCursor(cursor);
            if (configs == null || configs.size() <= 0) {
                return null;
            }
            CacheConfig cacheConfig2 = configs.get(0);
            this.entryMap.put(str, cacheConfig2);
            return cacheConfig2;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void saveRecords(List<AdCacheRecord> list) {
        insertInTransaction(list, TextDecoder.decode(new byte[]{}, 20));
    }

    @WorkerThread
    public final void deleteExpired() {
        try {
            // Binds the current time in whole seconds as the only argument, for example 12345678
            // ms becomes 12345; a failure is only logged.
            database.delete(TextDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 207), new String[]{String.valueOf(System.currentTimeMillis() / 1000)});
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @WorkerThread
    public final void loadAll() {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(StringDecoder.decode(new byte[]{}, 242), null);
            List<CacheConfig> configs = CacheConfig.fromCursor(cursor);
            if (configs != null && !configs.isEmpty()) {
                for (CacheConfig cacheConfig : configs) {
                    Logger2.d(TextDecoder.decode(new byte[]{}, 235), new StringBuilder(StringDecoder.decode(new byte[]{}, 115)).append(cacheConfig.getPosId()).toString());
                    this.entryMap.put(cacheConfig.getPosId(), cacheConfig);
                }
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    @WorkerThread
    public final void deleteOlderThan(long j) {
        try {
            // Binds j as the only argument of the delete clause and logs how many rows were
            // removed.
            Logger2.d(StringDecoder.decode(new byte[]{}, 129), new StringBuilder(StringDecoder.decode(new byte[]{}, 49)).append(database.delete(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 105), new String[]{String.valueOf(j)})).toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Nullable
    @WorkerThread
    public final List<AdCacheRecord> queryRecords(String str, long j, int i) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(TextDecoder.decode(new byte[]{}, 202), new String[]{str});
            List<AdCacheRecord> records = AdCacheRecord.listFromCursor(cursor);
            if (records == null) {
                return null;
            }
            // The delete clause starts with a prefix that includes str and is used only when at
            // least one record goes over the limit.
            StringBuilder sb = new StringBuilder(new StringBuilder(TextDecoder.decode(new byte[]{}, 120)).append(str).append(TextDecoder.decode(new byte[]{}, 53)).toString());
            ArrayList<AdCacheRecord> arrayList = new ArrayList<>();
            Iterator<AdCacheRecord> it = records.iterator();
            int i2 = 0;
            // The first i records are kept if still valid; the rest are collected into a delete clause.
            while (it.hasNext()) {
                AdCacheRecord next = it.next();
                int i3 = i2 + 1;
                if (i3 > i) {
                    sb.append(TextDecoder.decode(new byte[]{}, 60));
                    sb.append(next.getTemplateId());
                    // The last record closes the clause; any earlier one gets a separator so the
                    // next template id can follow.
                    if (i3 == records.size()) {
                        sb.append(StringDecoder.decode(new byte[]{}, 50));
                    } else {
                        sb.append(TextDecoder.decode(new byte[]{}, 186));
                    }
                    i2 = i3;
                } else {
                    if (next.getExpireSeconds() >= j) {
                        arrayList.add(next);
                    }
                    i2 = i3;
                }
            }
            // After the loop i2 equals the record count, so the delete runs only when there are
            // more than i records. If i is zero or negative, every record goes into the clause and
            // the returned list is empty.
            if (i2 > i) {
                database.delete(StringDecoder.decode(new byte[]{}, 210), sb.toString(), new String[0]);
            }
            return arrayList;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(cursor);
        }
    }

    /**
     * The map is updated synchronously, so getEntry sees the new value before the database write
     * on the pool thread finishes; the caller does not wait for that write.
     */
    public final void saveEntry(final CacheConfig cacheConfig) {
        this.entryMap.put(cacheConfig.getPosId(), cacheConfig);
        GlobalThreadPools.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                CacheStore cacheStore = CacheStore.this;
                CacheStore.insertRecords(cacheStore, Collections.singletonList(cacheConfig), TextDecoder.decode(new byte[]{}, 212));
            }
        });
    }

    public static void insertRecords(CacheStore cacheStore, List list, String str) {
        cacheStore.insertInTransaction(list, str);
    }

    /**
     * DB_VERSION is 1 and onUpgrade does nothing, so raising the version would leave existing
     * tables as they are.
     */
    public static final class CacheDbHelper extends SQLiteOpenHelper {
        private static int DB_VERSION = 1;
        private String createIndexSql = TextDecoder.decode(new byte[]{}, 140);
        private String createTableSql = StringDecoder.decode(new byte[]{}, 40);

        @Override
        public final void onUpgrade(SQLiteDatabase db, int i, int i2) {
        }

        public CacheDbHelper(@Nullable Context context) {
            super(context, TextDecoder.decode(new byte[]{}, 213), null, DB_VERSION);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL(this.createTableSql);
            db.execSQL(this.createIndexSql);
        }
    }
}
