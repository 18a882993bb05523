/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/** An event to report: its name and its properties. */
public abstract class SEEventModel {
  public final String eventName;
  public final JSONObject properties;

  SEEventModel(String eventName, JSONObject properties) {
    this.eventName = eventName;
    this.properties = properties == null ? new JSONObject() : properties;
  }
}
