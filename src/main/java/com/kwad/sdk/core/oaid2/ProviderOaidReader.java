/*
 * Reads an OAID from a content provider. getOAID queries a fixed URI with one selection argument,
 * and readOaidFromCursor takes the string from the first row's named column. Any failure is
 * printed and leaves the empty default.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.crash.utils.IoUtils;

import stringguard.runtime.codec.text.internal.StringDecoder;

public final class ProviderOaidReader {
   private Context mContext;

   public ProviderOaidReader(Context context) {
      this.mContext = context;
   }

   /**
    * Returns empty for a null or closed cursor or a missing id column. The result of moveToFirst
    * is not checked, so the read assumes at least one row.
    */
   private static String readOaidFromCursor(Cursor cursor) {
      String oaid = "";
      if (cursor != null && !cursor.isClosed()) {
         cursor.moveToFirst();
         int columnIndex = cursor.getColumnIndex(ByteStrings.decode(new byte[0], 166));
         if (columnIndex >= 0) {
            oaid = cursor.getString(columnIndex);
         }

         columnIndex = cursor.getColumnIndex(ByteStrings.decode(new byte[0], 97));
         if (columnIndex > 0) {
            cursor.getInt(columnIndex);
         }

         columnIndex = cursor.getColumnIndex(ByteStrings.decode(new byte[0], 50));
         if (columnIndex > 0) {
            cursor.getLong(columnIndex);
         }
      }

      return oaid;
   }

   public final String getOAID() {
      String oaid = "";
      Cursor cursor = null;

      try {
         Uri uri = Uri.parse(StringDecoder.decode(new byte[0], 154));
         cursor = this.mContext.getContentResolver().query(uri, null, null,
               new String[]{ByteStrings.decode(new byte[0], 200)}, null);
         oaid = readOaidFromCursor(cursor);
         new StringBuilder(ByteStrings.decode(new byte[0], 197)).append(oaid);
      } catch (Throwable error) {
         error.printStackTrace();
      }

      // Kept outside the first try so the cursor is closed after both success and failure.
      try {
         IoUtils.closeQuietly(cursor);
      } catch (Exception ignored) {
      }

      return oaid;
   }
}
