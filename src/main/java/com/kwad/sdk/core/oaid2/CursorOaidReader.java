/*
 * Queries a content provider at a fixed URI and returns the string in one named column of the
 * first row. It returns an empty string when the query throws, gives no cursor or has no rows.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;

import guard.strings.runtime.codec.core.StringDecoder;

public final class CursorOaidReader {
    private Context mContext;

    public CursorOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = this.mContext.getContentResolver().query(Uri.parse(StringDecoder.decode(new byte[]{}, 52)), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 228)));
                new StringBuilder(StringDecoder.decode(new byte[]{}, 39)).append(str);
            }
        } catch (Exception e) {
        } finally {
            // This runs on every path, including after an exception, so the cursor from the query
            // is closed; it is handed null when the query threw or returned nothing.
            IoUtils.closeQuietly(cursor);
        }
        return str;
    }
}
