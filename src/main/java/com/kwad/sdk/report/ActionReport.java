/*
 * Builds one report payload. It creates a random action id, copies every key of the shared device
 * JSON, then adds the page, scene, event timestamp and action id under decoded keys. toJson and
 * toString both expose this same payload object.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

import runtime.strings.codec.text.cipher.StringCipher;

public final class ActionReport implements JsonSerializable {
  public JSONObject payload = new JSONObject();
  public String actionId;

  public ActionReport(String page, String scene, ReportEvent event) {
    // A new random UUID is made for each report, so two reports built from one event still carry
    // different ids.
    actionId = UUID.randomUUID().toString();

    // 遍历 合并 设备信息
    JSONObject deviceJson = ReportManager.getInstance().getDeviceInfo().getDeviceJson();
    // Device keys are written first and the four report fields after them, so the report fields
    // are the last writes to the payload.
    Iterator<String> iterator = deviceJson.keys();
    String current;
    while (iterator.hasNext()) {
      current = iterator.next();
      Object value = deviceJson.opt(current);
      JsonHelper.putObject(payload, current, value);
    }

    JsonHelper.putValue(payload, StringDecoder.decode(new byte[]{}, 252), page);
    JsonHelper.putValue(payload, StringCipher.decode(new byte[]{}, 122), scene);
    JsonHelper.putValue(payload, StringCipher.decode(new byte[]{}, 73), event.timestamp);
    JsonHelper.putValue(payload, StringCipher.decode(new byte[]{}, 184), actionId);
  }

  @Override
  public JSONObject toJson() {
    return payload;
  }

  @NonNull
  @Override
  public String toString() {
    return payload.toString();
  }
}
