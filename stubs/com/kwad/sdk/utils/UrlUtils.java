// Stand-in for the ad SDK's URL macro filler: the server's macros are not known here, so the URL goes on unchanged.
package com.kwad.sdk.utils;

import android.content.Context;

public final class UrlUtils {
    public static String replaceUrlMacros(Context context, String url, boolean proofreadTime) {
        return url;
    }
}
