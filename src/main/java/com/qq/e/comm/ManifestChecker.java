/*
 * Checks that the host app has the needed permissions and can resolve three activity classes and
 * one service class, all loaded by name from CustomPkgConstants. The checks are joined with &&, so
 * the first failure skips the rest and returns false. Each checker logs a message naming the
 * missing item, and any exception is logged and turned into false.
 */
package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.chi.lp.ByteStrings;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

import textcodec.runtime.strings.support.decode.StringDecoder;

/**
 * Checks that the SDK's activities, download service and permissions are available to the app.
 */
public class ManifestChecker {

  public static boolean checkManifest(Context c) {
    try {
      // Class.forName throws if a configured name cannot be loaded; the catch below turns that
      // into false.
      return checkPermissions(c)
          && checkActivities(c, Class.forName(CustomPkgConstants.getADActivityName()))
          && checkActivities(c, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
          && checkActivities(c, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
          && checkServices(c, Class.forName(CustomPkgConstants.getDownLoadServiceName()));
    } catch (Throwable e) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 22), e);
    }
    return false;
  }

  public static boolean checkActivities(Context context, Class<?>... activities) {
    try {
      for (int i = 0; i < activities.length; i++) {
        Intent intent = new Intent();
        intent.setClass(context, activities[i]);
        // Resolving an explicit component returns null when no matching activity is declared, so
        // the first missing class fails the whole check.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            == null) {
          GDTLogger
              .e(String.format(ByteStrings.decode(new byte[]{}, 216),
                  activities[i].getName()));
          return false;
        }
      }
      return true;
    } catch (Throwable t) {
      GDTLogger.e(ByteStrings.decode(new byte[]{}, 4), t);
    }
    return false;
  }

  public static boolean checkServices(Context context, Class<?>... services) {
    try {
      for (Class<?> service : services) {
        Intent intent = new Intent();
        intent.setClass(context, service);
        // Same rule as for activities, but resolveService looks up a declared service instead.
        if (context.getPackageManager().resolveService(intent, PackageManager.MATCH_DEFAULT_ONLY)
            == null) {
          GDTLogger
              .e(String.format(StringDecoder.decode(new byte[]{}, 244), service.getName()));
          return false;
        }

      }
      return true;
    } catch (Throwable t) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 54), t);
    }
    return false;
  }

  public static boolean checkPermissions(Context context) {
    String[] requiredPermissions = new String[]{};
    try {
      for (int i = 0; i < 2; i++) {
        String permission = requiredPermissions[i];
        // checkCallingOrSelfPermission passes if either the calling process or this app holds the
        // permission; the first denial is logged and ends the check.
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
          GDTLogger.e(String.format(ByteStrings.decode(new byte[]{}, 135), permission));
          return false;
        }
      }
      return true;
    } catch (Throwable t) {
      GDTLogger.e(ByteStrings.decode(new byte[]{}, 209), t);
    }
    return false;
  }
}
