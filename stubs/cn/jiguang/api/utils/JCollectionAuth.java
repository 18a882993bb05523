/* Stand-in for the Jiguang core SDK (its Android SDK is not served by any registry): only the members this project calls. */
package cn.jiguang.api.utils;

import android.content.Context;

/** Whether the SDK may collect device data; the stand-in collects none. */
public class JCollectionAuth {
  public static void setAuth(Context context, boolean auth) {
  }
}
