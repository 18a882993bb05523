/* Stand-in for the Umeng analytics SDK (not served by any registry): only the members this project calls. */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records each event in memory, where the app (and its tests) can read it back with events(). */
public class MobclickAgent {
  public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

  /** One recorded call: its name and its parameters. */
  public static final class Event {
    public final String name;
    public final Map<String, Object> params;

    Event(String name, Map<String, ?> params) {
      this.name = name;
      this.params = params == null ? Collections.<String, Object>emptyMap() : new HashMap<String, Object>(params);
    }
  }

  private static final List<Event> EVENTS = new ArrayList<>();

  public static synchronized List<Event> events() {
    return new ArrayList<>(EVENTS);
  }

  protected static synchronized void record(String name, Map<String, ?> params) {
    EVENTS.add(new Event(name, params));
  }

  public static void setPageCollectionMode(PageMode mode) {
  }

  public static void onEvent(Context context, String eventId) {
    record(eventId, null);
  }

  public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    record(eventId, params);
  }

  public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
    Map<String, Object> all = new HashMap<String, Object>(params == null ? Collections.<String, String>emptyMap() : params);
    all.put("__ct__", value);
    record(eventId, all);
  }

  public static void onResume(Context context) {
    record("resume", null);
  }

  public static void onPause(Context context) {
    record("pause", null);
  }

  public static void onKillProcess(Context context) {
    record("kill_process", null);
  }

  public static void onPageStart(String page) {
    record("page_start:" + page, null);
  }

  public static void onPageEnd(String page) {
    record("page_end:" + page, null);
  }

  public static void onProfileSignIn(String userId) {
    onProfileSignIn("_adhoc", userId);
  }

  public static void onProfileSignIn(String provider, String userId) {
    Map<String, Object> params = new HashMap<>();
    params.put("provider", provider);
    params.put("puid", userId);
    record("sign_in", params);
  }

  public static void onProfileSignOff() {
    record("sign_off", null);
  }

  public static void setFirstLaunchEvent(Context context, List<String> eventIds) {
    Map<String, Object> params = new HashMap<>();
    params.put("events", new ArrayList<>(eventIds));
    record("first_launch_events", params);
  }
}
