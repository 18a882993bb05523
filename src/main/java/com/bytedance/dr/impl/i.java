/*
 * Reads the oaid from a content provider. support resolves a provider authority through
 * PackageManager by way of the LazyValue a. getOaid queries a fixed Uri and reads one named column
 * from the first row, returning an OaidInfo whose oaid may be null. A null cursor or any Throwable
 * gives null instead, and the cursor is passed to k0.a on every path.
 */
package com.bytedance.dr.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;

import guard.runtime.strings.codec.core.StringDecoder;

public final class i implements OaidApi {
    /**
     * params[0] must be a Context. A missing PackageManager, an unresolved authority or any
     * Throwable all give FALSE.
     */
    public final LazyValue<Boolean> a = new LazyValue() {
        @Override
        public Object create(Object[] params) {
            try {
                Context context = (Context) params[0];
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    return manager.resolveContentProvider(com.chi.lp.StringDecoder.decode(new byte[0], 135), 0) != null;
                }
            } catch (Throwable ignored) {
            }
            return Boolean.FALSE;
        }
    };

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[0], 79);
    }

    @Override
    public boolean support(Context context) {
        // A null context is rejected before the LazyValue is asked, so create never receives null.
        if (context == null) {
            return false;
        }
        return a.get(context).booleanValue();
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        OaidApi.OaidInfo result = new OaidApi.OaidInfo();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[0], 248));
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{}, null);
            if (cursor == null) {
                // A null cursor returns null rather than an empty OaidInfo, and the finally block
                // still passes the null cursor to k0.a.
                return null;
            }
            String value = null;
            if (!cursor.isClosed()) {
                // The result of moveToFirst is ignored. On an empty cursor, getString throws, and
                // the catch block turns that into a null result.
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(com.chi.lp.StringDecoder.decode(new byte[0], 22));
                // getColumnIndex returns -1 when the column is missing, which leaves value null
                // but still returns a non-null result.
                if (index >= 0) {
                    value = cursor.getString(index);
                }
            }
            result.oaid = value;
        } catch (Throwable tr) {
            LoggerImpl.global().error(1, com.chi.lp.StringDecoder.decode(new byte[0], 196), tr);
            return null;
        } finally {
            k0.a(cursor);
        }
        return result;
    }
}
