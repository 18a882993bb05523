/*
 * Looks up a class by name and calls a named method on it through ReflectUtils, passing the
 * Context. It returns the String result, or "" if the lookup, the call or the cast throws.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectOaidReader {
    private Context mContext;

    public ReflectOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            str = (String) ReflectUtils.callMethod(ReflectUtils.classForName(StringDecoder.decode(new byte[]{}, 251)), StringDecoder.decode(new byte[]{}, 167), this.mContext);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 130)).append(str);
            return str;
        } catch (Exception e) {
            return str;
        }
    }
}
