// Stand-in for the ad SDK's package-manager helpers.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;

public final class PackageUtils {
    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable t) {
            return null;
        }
    }

    /** MD5 of the app's first signing certificate, in hex; empty when there is none. */
    public static String getSignatureHash(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName(), 64);
        Signature[] s = info == null ? null : info.signatures;
        if (s == null || s.length == 0) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s[0].toByteArray())) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether a package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        return context != null && packageName != null && !packageName.isEmpty()
                && getPackageInfo(context, packageName, 0) != null;
    }

    /** Whether an installed package's label can be read: its application info is visible to this app. */
    public static boolean canReadAppName(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        return info != null && info.applicationInfo != null;
    }
}
