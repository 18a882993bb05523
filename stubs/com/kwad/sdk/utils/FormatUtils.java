// Stand-in for the ad SDK's string formatting helper.
package com.kwad.sdk.utils;

import java.util.Locale;

public final class FormatUtils {
    public static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }
}
