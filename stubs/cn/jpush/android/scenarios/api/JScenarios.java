/* Stand-in for the JPush (Jiguang) push SDK (its Android SDK is not served by any registry): only the members this project calls. */
package cn.jpush.android.scenarios.api;

import android.content.Context;

/** Push scenarios; the stand-in runs none, so it never calls the app's callback. */
public class JScenarios {
  public static void setCallBack(Context context, Object callback) {
  }

  public static void init(Context context) {
  }
}
