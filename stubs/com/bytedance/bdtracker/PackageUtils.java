/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
  public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
    try {
      return context.getPackageManager().getPackageInfo(packageName, flags);
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      return null;
    }
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    return getPackageInfo(context, packageName, 0) != null;
  }
}
