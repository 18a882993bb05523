/*
 * support compares a system property, read with a default value, against a fixed string, and
 * caches the result in a static LazyValue shared by all instances. getOaid ignores that check and
 * queries a content URI directly. It reads one named column from the first row. Query failures are
 * logged and give an OaidInfo whose oaid is null.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.k0;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.core.support.BytesDecoder;

/**
 * 根据系统属性判断是否支持，并通过 ContentProvider 查询 OAID
 */

public final class ProviderOaidApi2 implements OaidApi {

    public static final LazyValue<Boolean> supportChecker = new LazyValue() {
        @Override // com.bytedance.bdtracker.m5
        public Boolean create(Object[] objArr) {
            // equals is called on the decoded literal, so a null property gives false instead of
            // throwing.
            return Boolean.valueOf(StringDecoder.decode(new byte[]{}, 158).equals(ProviderOaidApi2.getSystemProperty(StringDecoder.decode(new byte[]{}, 23), BytesDecoder.decode(new byte[]{}, 233))));
        }
    };

    @Override // com.bytedance.dr.OaidApi
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 221);
    }

    @Override // com.bytedance.dr.OaidApi
    public boolean support(Context context) {
        // The Context is not used, because the decision rests only on the shared static check.
        return supportChecker.get().booleanValue();
    }

    @Override // com.bytedance.dr.OaidApi
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        OaidApi.OaidInfo result = new OaidApi.OaidInfo();
        Uri uri = Uri.parse(BytesDecoder.decode(new byte[]{}, 105));
        Cursor cursor = null;
        String str = null;
        if (uri != null) {
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // Only the first row is read, and an empty or null cursor leaves the OAID null.
                if (cursor != null && cursor.moveToNext()) {
                    str = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 128)));
                }
            } catch (Exception e) {
                LoggerImpl.global().error(1, BytesDecoder.decode(new byte[]{}, 244), e, new Object[0]);
            } finally {
                // This runs in finally on every path, even when cursor is still null.
                k0.a(cursor);
            }
        }
        result.oaid = str;
        return result;
    }

    public static String getSystemProperty(String str, String str2) {
        try {
            // Any Throwable from the property lookup returns the caller's default str2.
            return SystemProperties.get(str, str2);
        } catch (Throwable unused) {
            return str2;
        }
    }
}
