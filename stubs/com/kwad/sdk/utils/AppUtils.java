// Stand-in for the ad SDK's host-app facts.
package com.kwad.sdk.utils;

import android.content.Context;

public final class AppUtils {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
