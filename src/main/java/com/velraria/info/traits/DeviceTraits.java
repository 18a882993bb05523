package com.velraria.info.traits;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.velraria.info.DeviceInfo;

/** What the device allows for the live wallpaper. Missing from the first commit; written from its caller. */
public final class DeviceTraits {

    private DeviceTraits() {
    }

    /** True when the device runs live wallpapers and lets this app set one. */
    public static boolean isSupported() {
        Context context = DeviceInfo.context();
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        return manager.isWallpaperSupported() && manager.isSetWallpaperAllowed();
    }
}
