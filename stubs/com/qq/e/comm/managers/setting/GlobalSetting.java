/* Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls. */
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

public class GlobalSetting {
  private static final JSONObject SETTINGS = new JSONObject();

  public static JSONObject getSettings() {
    return SETTINGS;
  }
}
