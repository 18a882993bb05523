/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

public class SECustomEventModel extends SEEventModel {
  public SECustomEventModel(String eventName, JSONObject customProperties, JSONObject presetProperties) {
    super(eventName, customProperties);
  }
}
