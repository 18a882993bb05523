/* Stand-in for the Umeng analytics SDK (not served by any registry): only the members this project calls. */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

/** Device identifiers; this stand-in reads none that are personal beyond the Android id. */
public class DeviceConfig {
  public static String getDeviceIdForGeneral(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String getMac(Context context) {
    return "";
  }
}
