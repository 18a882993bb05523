/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
  void onAttributionSuccess(JSONObject attribution);

  void onAttributionFail(int errorCode);
}
