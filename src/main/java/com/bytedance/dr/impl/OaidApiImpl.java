/*
 * Finds an oaid and tracking-limit flag from two sources in order: two Settings.Global entries on
 * Android N and later, then a bound service in the package chosen by support. support must run
 * before getOaid because it sets packageName; if it has not run, the service step is skipped.
 * getOaid returns an OaidResult object on every path, filled only by whichever source succeeds.
 * isSupported is a separate check, answered by supportChecker, that does not touch packageName.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LazyValue;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinder;
import com.bytedance.dr.OaidApi;
import com.chi.lp.StringDecoder;

import obfuscation.runtime.strings.codec.decoder.TextDecoder;

public final class OaidApiImpl implements OaidApi {

  /**
   * 检查系统支持程度支持
   */
  public static final LazyValue<Boolean> supportChecker = new LazyValue<Boolean>() {

    @Override
    public Boolean create(Object[] params) {
      // params[0] must be a Context; the result is true as soon as any of three packages is
      // installed, since || stops at the first match.
      Context context = (Context) params[0];
      return PackageUtils.isPackageInstalled(context, StringDecoder.decode(new byte[]{},
          113))
          || PackageUtils.isPackageInstalled(context, StringDecoder.decode(
          new byte[]{}, 245))
          || PackageUtils.isPackageInstalled(context, StringDecoder.decode(
          new byte[]{}, 47));
    }
  };
  /**
   * Null until support runs; getOaid uses it both as the target package of the service Intent and
   * for the version lookup.
   */
  public String packageName;

  @Nullable
  @WorkerThread
  @Override
  public OaidApi.OaidInfo getOaid(@NonNull Context context) {
    OaidResult resultCompat = new OaidResult();

    String gid = null;
    String state = null;
    boolean haveOaidResult = false;
    // Below Android N the settings step is skipped and control goes straight to the service path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      try {
        gid = Settings.Global.getString(context.getContentResolver(),
            TextDecoder.decode(new byte[]{},
                104));
        state = Settings.Global.getString(context.getContentResolver(),
            StringDecoder.decode(new byte[]{},
                71));
        // Only a non-empty gid counts as a result; Boolean.parseBoolean turns a null or any value
        // other than "true" (any case) into false.
        if (!TextUtils.isEmpty(gid)) {
          // 在系统内保存
          haveOaidResult = true;
          resultCompat.oaid = gid;
          resultCompat.isTrackLimited = Boolean.parseBoolean(state);
          // A fixed version code is used for the settings source, whereas the service path takes
          // it from the package.
          resultCompat.versionCode = 202003021704L;
        }
      } catch (Throwable e) {
        LoggerImpl.global().error(1,
            StringDecoder.decode(new byte[]{},
                137), e, new Object[0]);
      }
    }
    if (haveOaidResult) {
      return resultCompat;
    }
    Pair<String, Boolean> result = null;
    // Without a package name no bind is attempted and result stays null.
    if (!TextUtils.isEmpty(packageName)) {
      Intent intent = new Intent(TextDecoder.decode(
          new byte[]{}, 239)).setPackage(packageName);
      // The value from invoke is cast unchecked to a pair of oaid and limit flag.
      result = (Pair<String, Boolean>) new ServiceBinder<>(context, intent,
          new f(this)).invoke();
    }
    // When the service gives nothing, the OaidResult is returned with its fields unset and
    // versionCode left at 0.
    if (result != null) {
      resultCompat.oaid = result.first;
      resultCompat.isTrackLimited = result.second;
      // Stays 0 when the package info is missing or its lookup throws.
      long versionCode = 0;
      try {
        PackageInfo flavorPackageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
        if (flavorPackageInfo != null) {
          versionCode = flavorPackageInfo.versionCode;
        }
      } catch (Throwable e) {
        LoggerImpl.global()
            .error(1, TextDecoder.decode(new byte[]{},
                80), e, new Object[0]);
      }
      resultCompat.versionCode = versionCode;
    }
    return resultCompat;
  }

  @Override
  public boolean support(Context context) {
    // A null context is reported as unsupported and leaves packageName unchanged.
    if (context == null) {
      return false;
    }
    // The first of the two candidate packages found installed becomes packageName and support
    // returns true. Otherwise the third name is stored even if it is absent, and whether it is
    // installed becomes the answer.
    if (PackageUtils.isPackageInstalled(context,
        TextDecoder.decode(new byte[]{},
            199))) {
      packageName = TextDecoder.decode(
          new byte[]{}, 59);
    } else if (PackageUtils.isPackageInstalled(context,
        StringDecoder.decode(new byte[]{},
            86))) {
      packageName = TextDecoder.decode(new byte[]{},
          76);
    } else {
      packageName = StringDecoder.decode(
          new byte[]{}, 3);
      return PackageUtils.isPackageInstalled(context, packageName);
    }
    return true;
  }

  @Override
  public String getName() {
    return TextDecoder.decode(new byte[]{},
        101);
  }

  public static class OaidResult extends OaidApi.OaidInfo {

    /**
     * 0 unless a source sets it: the fixed constant for settings, or the package version for the
     * service.
     */
    public long versionCode = 0L;
  }

  /**
   * Unlike support, this never sets packageName, so a true result alone does not enable the
   * service path of getOaid.
   */
  public static boolean isSupported(Context context) {
    if (context == null) {
      return false;
    }
    return supportChecker.get(context);
  }
}
