/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.managers.status;

public class SDKStatus {
  public static int getBuildInPluginVersion() {
    return 1;
  }

  public static String getSDKVersion() {
    return "1.0";
  }
}
