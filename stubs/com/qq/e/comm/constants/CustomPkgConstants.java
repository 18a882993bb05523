/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.constants;

/** Names of the SDK's components in the host's manifest, and the asset plug-in's key. */
public class CustomPkgConstants {
  public static String getADActivityName() {
    return "com.qq.e.ads.ADActivity";
  }

  public static String getPortraitADActivityName() {
    return "com.qq.e.ads.ADActivity";
  }

  public static String getLandscapeADActivityName() {
    return "com.qq.e.ads.ADActivity";
  }

  public static String getDownLoadServiceName() {
    return "com.qq.e.comm.DownloadService";
  }

  public static String getAssetPluginXorKey() {
    return "";
  }
}
