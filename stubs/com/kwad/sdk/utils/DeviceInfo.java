// Stand-in for the ad SDK's device facts.
package com.kwad.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.kwad.sdk.service.ServiceProvider;

public final class DeviceInfo {
    public static long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    /** 1 when the app is debuggable, else 0. */
    public static int getDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
    }

    public static String getPackageName() {
        Context c = ServiceProvider.getContext();
        return c == null ? "" : c.getPackageName();
    }

    public static int getVersionCode() {
        Context c = ServiceProvider.getContext();
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device's Android id, the id the SDK keys devices by. */
    public static String getDeviceId() {
        Context c = ServiceProvider.getContext();
        String id = c == null ? null : Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Names of the packages installed on the device, as far as this app may see them. */
    public static java.util.List<String> getInstalledPackageNames(Context context) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (android.content.pm.PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /** The device's internal storage size in bytes, as text: it changes when the ids should be reset. */
    public static String getStorageInfo() {
        try {
            android.os.StatFs stat = new android.os.StatFs(android.os.Environment.getDataDirectory().getPath());
            return String.valueOf(stat.getTotalBytes());
        } catch (Throwable t) {
            return "";
        }
    }
}
