// Stand-in for the ad SDK's string helpers under their second name; StringUtil does the work.
package com.kwad.sdk.utils;

public final class StringUtils {
    public static boolean isNullString(String s) {
        return StringUtil.isNullString(s);
    }

    public static boolean isBlankString(String s) {
        return s != null && s.trim().isEmpty();
    }
}
