/*
 * One sampling rule: a probability, a report type, a device filter and a context filter, each
 * filter parsed from its own sub-object of string lists. DeviceFilter also caches its match
 * verdict in state, which ReportManager computes once and then reuses. The matcher treats an
 * absent or empty list as no restriction.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.strings.codec.text.cipher.StringCipher;

/**
 * 策略规则，用于匹配事件上报
 */
public final class StrategyRule implements JsonSerializable {
  public DeviceFilter deviceFilter;
  public ContextFilter contextFilter;
  public double probability;
  public int reportType;

  public final void parseJson(@Nullable JSONObject json) {
    if (json == null) {
      return;
    }

    // optDouble with no fallback gives NaN when the key is absent; NaN > 0 is false, so matchRule
    // never selects such a rule.
    probability = json.optDouble(StringDecoder.decode(new byte[]{}, 188));
    // Defaults to 1 when absent; ReportManager treats only the value 2 differently.
    reportType = json.optInt(StringDecoder.decode(new byte[]{}, 98), 1);

    // Both filters are always created, even when their sub-object is missing. In that case their
    // parseJson returns early and leaves the lists null, which the matchers treat as no
    // restriction.
    deviceFilter = new DeviceFilter();
    deviceFilter.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 97)));

    contextFilter = new ContextFilter();
    contextFilter.parseJson(json.optJSONObject(StringCipher.decode(new byte[]{}, 158)));
  }

  @Override
  public final JSONObject toJson() {
    return null;
  }

  /**
   * Context criteria: ReportManager compares scenes and pages exactly, and treats keywords as
   * substrings of the event's keyword.
   */
  public final static class ContextFilter implements JsonSerializable {

    public List<String> scenes;
    public List<String> pages;
    public List<String> keywords;

    public final void parseJson(@Nullable JSONObject json) {
      if (json == null) {
        return;
      }

      // Each list becomes empty when its array is missing. optString turns each entry into a
      // string: for example, the number 5 becomes "5".
      scenes = new ArrayList<>();
        JSONArray jsonArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 123));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          scenes.add(jsonArray.optString(i));
        }
      }

      pages = new ArrayList<>();
      jsonArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 165));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          pages.add(jsonArray.optString(i));
        }
      }

      keywords = new ArrayList<>();
      jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 176));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          keywords.add(jsonArray.optString(i));
        }
      }
    }

    @Override
    public final JSONObject toJson() {
      return null;
    }
  }

  /**
   * Device criteria plus a cached verdict. setState maps a boolean to OK or STATE_DENIED, so
   * STATE_UNKNOWN appears only as the starting value.
   */
  public final static class DeviceFilter implements JsonSerializable {
    public static int STATE_UNKNOWN = -1;
    public static int STATE_DENIED = 0;
    public static int OK = 1;
    public List<String> appIds;
    public List<String> sdkVersions;
    public List<String> deviceIds;
    /**
     * The state starts unknown so that the first checkDevice computes it; the same filter object
     * keeps its verdict for every later match.
     */
    public int state = STATE_UNKNOWN;

    public final boolean isAllowed() {
      // An unknown state counts as not allowed.
      return state == OK;
    }

    public final void setState(boolean allowed) {
      state = allowed ? OK : STATE_DENIED;
    }

    public final void parseJson(@Nullable JSONObject json) {
      if (json == null) {
        return;
      }

      appIds = new ArrayList<>();
      JSONArray jsonArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 221));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          appIds.add(jsonArray.optString(i));
        }
      }

      sdkVersions = new ArrayList<>();
        jsonArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 2));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          sdkVersions.add(jsonArray.optString(i));
        }
      }

      deviceIds = new ArrayList<>();
      // ReportManager matches these ids against the Android id, device id, IMEI and OAID.
      jsonArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 89));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          deviceIds.add(jsonArray.optString(i));
        }
      }
    }

    @Override
    public final JSONObject toJson() {
      return null;
    }
  }
}
