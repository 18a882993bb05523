/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
  private static final String TAG = "gdt_ad_mob";

  public static void e(String msg) {
    Log.e(TAG, String.valueOf(msg));
  }

  public static void e(String msg, Throwable t) {
    Log.e(TAG, String.valueOf(msg), t);
  }

  public static void w(String msg) {
    Log.w(TAG, String.valueOf(msg));
  }

  public static void w(String msg, Throwable t) {
    Log.w(TAG, String.valueOf(msg), t);
  }
}
