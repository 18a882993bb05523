/* Stand-in for the Umeng analytics SDK (not served by any registry): only the members this project calls. */
package com.umeng.commonsdk;

import android.content.Context;

/** Set-up of the SDK; the stand-in sends nothing, so there is nothing to configure. */
public class UMConfigure {
  public static void preInit(Context context, String appKey, String channel) {
  }

  public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
  }

  public static void setLogEnabled(boolean enabled) {
  }

  public static void setProcessEvent(boolean enabled) {
  }
}
