/*
 * Persists cache entries keyed by URL in one SQLite table through the CacheStore interface. save
 * first calls find to see whether the URL already has a row, then updates that row or inserts a
 * new one built by toContentValues from the entry's url, timestamp and path. find queries all
 * columns for the URL and turns the first matching row into a CacheEntry through readEntry. The
 * schema is created in onCreate at version 1, and any upgrade throws instead of migrating.
 */
package com.kwad.sdk.core.videocache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.videocache.CacheEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;

import stringguard.runtime.codec.text.impl.TextDecoder;

public final class VideoCacheDbHelper extends SQLiteOpenHelper implements CacheStore {
   // an empty projection selects all columns
   private static final String[] projection = {};

   public VideoCacheDbHelper(Context context) {
      // Schema version 1 is passed here, so a database file with an older stored version would
      // reach onUpgrade, which throws.
      super(context, TextDecoder.decode(new byte[]{}, 28), (SQLiteDatabase.CursorFactory)null, 1);
      Preconditions.checkNotNull(context);
   }

   /**
    * Reads the cursor's current row by column name; getColumnIndexOrThrow throws
    * IllegalArgumentException when a column is absent, so the cursor must come from a query that
    * includes all three columns, as find's all-column projection does.
    */
   private static CacheEntry readEntry(Cursor cursor) {
      String column = StringDecoder.decode(new byte[]{}, 163);
      int urlIndex = cursor.getColumnIndexOrThrow(column);
      String url = cursor.getString(urlIndex);
      column = StringDecoder.decode(new byte[]{}, 45);
      int timestampIndex = cursor.getColumnIndexOrThrow(column);
      long timestamp = cursor.getLong(timestampIndex);
      column = StringDecoder.decode(new byte[]{}, 22);
      int pathIndex = cursor.getColumnIndexOrThrow(column);
      String path = cursor.getString(pathIndex);
      return new CacheEntry(url, timestamp, path);
   }

   @Override
   public final void save(String url, CacheEntry entry) {
      Preconditions.checkNotNull(url, entry);
      boolean exists;
      // The existence check is a separate read query made before the write, so save costs one
      // query plus one update or insert.
      if(this.find(url) != null) {
         exists = true;
      } else {
         exists = false;
      }

      ContentValues values = toContentValues(entry);
      if(exists) {
         SQLiteDatabase database = this.getWritableDatabase();
         String table = StringDecoder.decode(new byte[]{}, 138);
         String whereClause = TextDecoder.decode(new byte[]{}, 181);
         String[] whereArgs = new String[]{url};
         database.update(table, values, whereClause, whereArgs);
      } else {
         SQLiteDatabase database = this.getWritableDatabase();
         String table = StringDecoder.decode(new byte[]{}, 55);
         // Passing a null nullColumnHack is only workable because toContentValues always puts
         // three keys, so the values are never empty.
         database.insert(table, (String)null, values);
      }
   }

   @Override
   public final CacheEntry find(String url) {
      Preconditions.checkNotEmpty(url);
      Cursor cursor = null;

      try {
         SQLiteDatabase database = this.getReadableDatabase();
         String table = StringDecoder.decode(new byte[]{}, 216);
         String[] columns = projection;
         String selection = StringDecoder.decode(new byte[]{}, 181);
         String[] selectionArgs = new String[]{url};
         cursor = database.query(table, columns, selection, selectionArgs, (String)null, (String)null, (String)null);
         // Only the first matching row is read; null is returned when nothing matches or no cursor
         // came back.
         if(cursor != null && cursor.moveToFirst()) {
            return readEntry(cursor);
         }

         return null;
      } finally {
         // The cursor is closed on every exit, including the early return after readEntry and any
         // exception from the query.
         IoUtils.closeQuietly(cursor);
      }
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      Preconditions.checkNotNull(database);
      // Runs once, when the database file is first created; the single statement it executes
      // defines the table that save and find work on.
      String createSql = StringDecoder.decode(new byte[]{}, 236);
      database.execSQL(createSql);
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      byte[] encoded = new byte[]{};
      // Any version change reported by SQLiteOpenHelper fails with IllegalStateException, so
      // raising the version in the constructor needs a real migration here first.
      throw new IllegalStateException(TextDecoder.decode(encoded, 240));
   }

   private static ContentValues toContentValues(CacheEntry entry) {
      ContentValues values = new ContentValues();
      String urlKey = TextDecoder.decode(new byte[]{}, 250);
      String url = entry.url;
      values.put(urlKey, url);
      String timestampKey = TextDecoder.decode(new byte[]{}, 104);
      long timestamp = entry.timestamp;
      // Boxing to Long selects ContentValues.put(String, Long), so the timestamp is stored as an
      // integer value.
      Long timestampValue = Long.valueOf(timestamp);
      values.put(timestampKey, timestampValue);
      String pathKey = StringDecoder.decode(new byte[]{}, 3);
      String path = entry.path;
      values.put(pathKey, path);
      return values;
   }


}
