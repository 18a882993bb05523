/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine.infos;

import org.json.JSONException;
import org.json.JSONObject;

public class SERegisterEventModel extends SEEventModel {
  public SERegisterEventModel(String registerType, String registerStatus, JSONObject customProperties) {
    super("_appReg", customProperties);
    try {
      properties.put("reg_type", registerType).put("status", registerStatus);
    } catch (JSONException ignored) {
    }
  }
}
