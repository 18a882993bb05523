/* Stand-in for the ReYun SolarEngine attribution SDK (not served by any registry): only the members this project calls. */
package com.reyun.solar.engine;

import android.content.Context;
import android.content.SharedPreferences;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SEEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Keeps the tracked events in memory, where the app and its tests read them back with events().
 * No attribution server is reached, so attribution always reports a failure and has no result.
 */
public class SolarEngineManager {
  /** Error code given to the attribution listener: no attribution service. */
  public static final int ATTRIBUTION_UNAVAILABLE = 100;
  private static final SolarEngineManager INSTANCE = new SolarEngineManager();
  private final List<SEEventModel> events = new ArrayList<>();
  private String distinctId;

  public static SolarEngineManager getInstance() {
    return INSTANCE;
  }

  public void preInit(Context context, String appKey) {
  }

  public void setChannel(String channel) {
  }

  public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
    SharedPreferences prefs = context.getSharedPreferences("solar_engine_stand_in", Context.MODE_PRIVATE);
    distinctId = prefs.getString("distinct_id", null);
    if (distinctId == null) {
      distinctId = UUID.randomUUID().toString();
      prefs.edit().putString("distinct_id", distinctId).apply();
    }
    if (callback != null) {
      callback.onInitializationCompleted(0);
    }
    if (config != null && config.attributionListener != null) {
      config.attributionListener.onAttributionFail(ATTRIBUTION_UNAVAILABLE);
    }
  }

  public JSONObject getAttribution() {
    return null;
  }

  public String getDistinctId() {
    return distinctId;
  }

  public synchronized void trackAppRegister(SERegisterEventModel event) {
    events.add(event);
  }

  public synchronized void trackPurchase(SEPurchaseEventModel event) {
    events.add(event);
  }

  public synchronized void track(SECustomEventModel event) {
    events.add(event);
  }

  public synchronized List<SEEventModel> events() {
    return new ArrayList<>(events);
  }
}
