// Stand-in for the ad SDK's string helpers.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtil {
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
