/* Stand-in for a part of the ByteDance AppLog device-id (OAID) module (not served by any registry): only the members this project calls. */
package com.bytedance.applog.log;

import android.util.Log;
import java.util.Arrays;

/** The module's logger: writes to the Android log. */
public class LoggerImpl {
  private static final String TAG = "AppLog";
  private static final LoggerImpl GLOBAL = new LoggerImpl();

  public static LoggerImpl global() {
    return GLOBAL;
  }

  private static String text(String msg, Object... args) {
    return args == null || args.length == 0 ? String.valueOf(msg) : msg + " " + Arrays.toString(args);
  }

  public void debug(String msg, Object... args) {
    Log.d(TAG, text(msg, args));
  }

  public void warn(String msg, Object... args) {
    Log.w(TAG, text(msg, args));
  }

  public void error(String msg, Object... args) {
    Log.e(TAG, text(msg, args));
  }

  public void error(int category, String msg) {
    Log.e(TAG, category + ": " + msg);
  }

  public void error(int category, String msg, Throwable t, Object... args) {
    Log.e(TAG, category + ": " + text(msg, args), t);
  }
}
