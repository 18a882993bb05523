/* Stand-in for the ByteDance AppLog analytics SDK (not served by any registry): only the members this project calls. */
package com.bytedance.applog;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Keeps the page events in memory, where the app and its tests read them back with events(). */
public class AppLog {
  private static final AppLog INSTANCE = new AppLog();
  private static final List<String> EVENTS = new ArrayList<>();
  private static InitConfig config;

  public static AppLog getInstance() {
    return INSTANCE;
  }

  public static synchronized void init(Context context, InitConfig initConfig) {
    config = initConfig;
    record("init:" + initConfig.getAid() + ":" + initConfig.getChannel());
  }

  public static void onResume(Context context) {
    record("resume:" + context.getClass().getName());
  }

  public static void onPause(Context context) {
    record("pause:" + context.getClass().getName());
  }

  private static synchronized void record(String event) {
    EVENTS.add(event);
    if (config != null) {
      config.log(event);
    }
  }

  public static synchronized List<String> events() {
    return new ArrayList<>(EVENTS);
  }
}
