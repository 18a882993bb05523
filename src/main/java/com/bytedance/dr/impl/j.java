/*
 * Reads the oaid by calling a method on a content provider and interpreting the returned Bundle.
 * Above API 17 it acquires a ContentProviderClient for the Uri, calls it, and then frees the
 * client. Otherwise it calls through ContentResolver directly. A status int of 0 yields an
 * OaidInfo holding the bundle's string. Any other status, a null client or bundle, or an exception
 * yields null. support checks only the API level.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;

import guard.runtime.strings.codec.core.StringDecoder;

public final class j implements OaidApi {
    @Override
    public String getName() {
        return com.chi.lp.StringDecoder.decode(new byte[0], 157);
    }

    @Override
    public OaidApi.OaidInfo getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(com.chi.lp.StringDecoder.decode(new byte[0], 122));
        Bundle bundle;
        try {
            if (Build.VERSION.SDK_INT > 17) {
                ContentProviderClient cpClient = context.getContentResolver()
                        .acquireContentProviderClient(uri);
                if (cpClient == null) {
                    // No provider is registered for the Uri, so there is nothing to call.
                    return null;
                }
                bundle = cpClient.call(StringDecoder.decode(new byte[0], 161), null, null);
                // ContentProviderClient.close exists from API 24. Older releases free the client
                // with release.
                if (Build.VERSION.SDK_INT >= 24) {
                    cpClient.close();
                } else {
                    cpClient.release();
                }
            } else {
                bundle = context.getContentResolver().call(uri,
                        StringDecoder.decode(new byte[0], 96),
                        null, null);
            }
            if (bundle == null) {
                return null;
            }
            // The default of -1 makes a missing status count as failure. For example, status 0
            // gives a result, while an absent key reads as -1 and gives null.
            if (bundle.getInt(StringDecoder.decode(new byte[0], 115), -1) == 0) {
                OaidApi.OaidInfo result = new OaidApi.OaidInfo();
                result.oaid = bundle.getString(StringDecoder.decode(new byte[0], 147));
                return result;
            } else {
                String errorMsg = bundle
                        .getString(StringDecoder.decode(new byte[0], 170));
                // The provider's error text is logged only when it is non-empty; null is returned
                // either way.
                if (!TextUtils.isEmpty(errorMsg)) {
                    LoggerImpl.global().error(1, errorMsg);
                }
                return null;
            }
        } catch (Exception e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[0], 211), e);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        // This is true on API 29 and later whether or not the provider exists, so getOaid can
        // still return null on a supported device.
        return Build.VERSION.SDK_INT > 28;
    }
}
