/*
 * Gets an identifier by calling a named method on a content provider and reading the Bundle it
 * returns. The string is kept only when the Bundle's status int is 0, and any exception leaves the
 * empty string. Above API 17 the call goes through a ContentProviderClient, which is then closed
 * or released depending on API level; otherwise ContentResolver.call is used directly.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.chi.lp.StringDecoder;

public final class ProviderOaidReader2 {
    private Context mContext;

    public ProviderOaidReader2(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Uri parse = Uri.parse(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 176));
            Bundle bundle = null;
            if (Build.VERSION.SDK_INT > 17) {
                // acquireContentProviderClient returns null when no provider matches the URI; the
                // call on the next line then throws, and the catch returns "".
                ContentProviderClient acquireContentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(parse);
                bundle = acquireContentProviderClient.call(StringDecoder.decode(new byte[]{}, 192), null, null);
                // ContentProviderClient.close() exists from API 24; release() is the way to free
                // the client before that.
                if (Build.VERSION.SDK_INT >= 24) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                bundle = this.mContext.getContentResolver().call(parse, guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 3), null, null);
            }
            if (bundle != null) {
                // A missing status key reads as -1, so only an explicit 0 accepts the value; for
                // example, status 1 leaves str as "".
                if (bundle.getInt(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 20), -1) == 0) {
                    str = bundle.getString(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 239));
                }
                String string = bundle.getString(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 116));
                // The built text is never used.
                StringBuilder sb = new StringBuilder(guard.strings.runtime.codec.core.StringDecoder.decode(new byte[]{}, 132));
                sb.append(str);
                sb.append(StringDecoder.decode(new byte[]{}, 90));
                sb.append(string);
            }
        } catch (Exception e) {
        }
        return str;
    }
}
