/*
 * Converts a DeviceInfoHandler.DeviceInfo to and from a JSONObject for the JsonParser interface.
 * parseJson casts the model and copies each field out of the JSON with org.json opt getters, so an
 * absent or mistyped entry becomes an empty string, zero or false instead of throwing. toJson
 * casts the model and writes only fields holding a non-default value, into the given object or a
 * new one. Together the two keep a default-valued field absent in the JSON and default again after
 * parsing.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.impl.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;

import obfuscator.runtime.strings.codec.impl.StringDecoder;

import org.json.JSONObject;

/**
 * Holds no state, so one instance can serve any number of models; both entry points only cast and
 * hand off to static helpers.
 */
public final class AppInfoJsonParser2 implements JsonParser {
  @Override
  public final void parseJson(final JsonModel model, final JSONObject jsonObject) {
    // A model of any other JsonModel type makes this cast throw ClassCastException before any
    // field is read.
    parseFields((DeviceInfoHandler.DeviceInfo) model, jsonObject);
  }

  @Override
  public final JSONObject toJson(final JsonModel model, final JSONObject jsonObject) {
    // Returns whatever buildJson returns, which is the passed object itself when it is non-null,
    // so callers can add these fields to an existing JSON object.
    return buildJson((DeviceInfoHandler.DeviceInfo) model, jsonObject);
  }

  /**
   * Overwrites every listed field of info from jsonObject; a null jsonObject returns at once and
   * leaves info untouched.
   */
  private static void parseFields(final DeviceInfoHandler.DeviceInfo info, final JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optString yields an empty string for a missing key but the text "null" for an explicit JSON
    // null, so each string field is compared with JSONObject.NULL's string and reset to empty; a
    // real string value "null" is emptied the same way.
    info.sdkPackageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 64));
    if (JSONObject.NULL.toString().equals(info.sdkPackageName)) {
      info.sdkPackageName = "";
    }
    // optInt gives 0 when the key is missing or the value is not numeric, and converts a numeric
    // string such as "12" to 12.
    info.sdkVersionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 70));
    info.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 95));
    if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
      info.sdkVersion = "";
    }
    info.apiVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 102));
    if (JSONObject.NULL.toString().equals(info.apiVersion)) {
      info.apiVersion = "";
    }
    info.apiVersionCode = jsonObject.optInt(ByteStrings.decode(new byte[]{}, 56));
    info.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 236));
    info.appVersion = jsonObject.optString(ByteStrings.decode(new byte[]{}, 145));
    if (JSONObject.NULL.toString().equals(info.appVersion)) {
      info.appVersion = "";
    }
    info.appName = jsonObject.optString(ByteStrings.decode(new byte[]{}, 152));
    if (JSONObject.NULL.toString().equals(info.appName)) {
      info.appName = "";
    }
    info.appId = jsonObject.optString(ByteStrings.decode(new byte[]{}, 41));
    if (JSONObject.NULL.toString().equals(info.appId)) {
      info.appId = "";
    }
    info.packageName = jsonObject.optString(ByteStrings.decode(new byte[]{}, 80));
    if (JSONObject.NULL.toString().equals(info.packageName)) {
      info.packageName = "";
    }
    info.uuid = jsonObject.optString(ByteStrings.decode(new byte[]{}, 44));
    if (JSONObject.NULL.toString().equals(info.uuid)) {
      info.uuid = "";
    }
    info.clientId = jsonObject.optString(ByteStrings.decode(new byte[]{}, 30));
    if (JSONObject.NULL.toString().equals(info.clientId)) {
      info.clientId = "";
    }
    info.networkType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 159));
    if (JSONObject.NULL.toString().equals(info.networkType)) {
      info.networkType = "";
    }
    info.ramSize = jsonObject.optString(ByteStrings.decode(new byte[]{}, 120));
    if (JSONObject.NULL.toString().equals(info.ramSize)) {
      info.ramSize = "";
    }
    info.model = jsonObject.optString(ByteStrings.decode(new byte[]{}, 124));
    if (JSONObject.NULL.toString().equals(info.model)) {
      info.model = "";
    }
    info.brand = jsonObject.optString(ByteStrings.decode(new byte[]{}, 108));
    if (JSONObject.NULL.toString().equals(info.brand)) {
      info.brand = "";
    }
    // Integer fields need no null check, because optInt already maps a JSON null to 0.
    info.osType = jsonObject.optInt(ByteStrings.decode(new byte[]{}, 120));
    info.osVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 47));
    if (JSONObject.NULL.toString().equals(info.osVersion)) {
      info.osVersion = "";
    }
    info.cpuCount = jsonObject.optInt(ByteStrings.decode(new byte[]{}, 55));
    info.language = jsonObject.optString(ByteStrings.decode(new byte[]{}, 193));
    if (JSONObject.NULL.toString().equals(info.language)) {
      info.language = "";
    }
    info.localeName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 245));
    if (JSONObject.NULL.toString().equals(info.localeName)) {
      info.localeName = "";
    }
    info.deviceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 3));
    if (JSONObject.NULL.toString().equals(info.deviceId)) {
      info.deviceId = "";
    }
    // optBoolean returns false for a missing or non-boolean value, while the string "true" in any
    // letter case also reads as true.
    info.isTablet = jsonObject.optBoolean(ByteStrings.decode(new byte[]{}, 10));
    info.screenWidth = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 165));
    info.screenHeight = jsonObject.optInt(ByteStrings.decode(new byte[]{}, 151));
    info.androidId = jsonObject.optString(ByteStrings.decode(new byte[]{}, 185));
    if (JSONObject.NULL.toString().equals(info.androidId)) {
      info.androidId = "";
    }
    info.oaid = jsonObject.optString(StringDecoder.decode(new byte[]{}, 221));
    if (JSONObject.NULL.toString().equals(info.oaid)) {
      info.oaid = "";
    }
    info.macAddress = jsonObject.optString(ByteStrings.decode(new byte[]{}, 241));
    if (JSONObject.NULL.toString().equals(info.macAddress)) {
      info.macAddress = "";
    }
    info.imsi = jsonObject.optString(StringDecoder.decode(new byte[]{}, 134));
    if (JSONObject.NULL.toString().equals(info.imsi)) {
      info.imsi = "";
    }
    info.statusBarHeight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 104));
    info.defaultViewHeight = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 254));
    // platform is the last field read; a new DeviceInfo field needs a read here and a write in
    // buildJson, or it will not survive a round trip.
    info.platform = jsonObject.optString(StringDecoder.decode(new byte[]{}, 229));
    if (JSONObject.NULL.toString().equals(info.platform)) {
      info.platform = "";
    }
  }

  /**
   * Writes each non-default field of info into jsonObject, creating the object when null, and
   * returns it.
   */
  private static JSONObject buildJson(final DeviceInfoHandler.DeviceInfo info, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // Strings are written only when neither null nor empty, so an empty field leaves any entry
    // already under that key in a passed-in object as it was.
    if (info.sdkPackageName != null && !info.sdkPackageName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 230), info.sdkPackageName);
    }
    // Numbers equal to 0 are skipped, so a genuine value of 0 cannot be told apart from an absent
    // one after parsing.
    if (info.sdkVersionCode != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 12), info.sdkVersionCode);
    }
    if (info.sdkVersion != null && !info.sdkVersion.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 70), info.sdkVersion);
    }
    if (info.apiVersion != null && !info.apiVersion.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), info.apiVersion);
    }
    if (info.apiVersionCode != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 201), info.apiVersionCode);
    }
    if (info.sdkType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), info.sdkType);
    }
    if (info.appVersion != null && !info.appVersion.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 152), info.appVersion);
    }
    if (info.appName != null && !info.appName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 23), info.appName);
    }
    if (info.appId != null && !info.appId.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), info.appId);
    }
    if (info.packageName != null && !info.packageName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 173), info.packageName);
    }
    if (info.uuid != null && !info.uuid.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 167), info.uuid);
    }
    if (info.clientId != null && !info.clientId.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 83), info.clientId);
    }
    if (info.networkType != null && !info.networkType.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), info.networkType);
    }
    if (info.ramSize != null && !info.ramSize.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 126), info.ramSize);
    }
    if (info.model != null && !info.model.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 115), info.model);
    }
    if (info.brand != null && !info.brand.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 219), info.brand);
    }
    if (info.osType != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 120), info.osType);
    }
    if (info.osVersion != null && !info.osVersion.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 193), info.osVersion);
    }
    if (info.cpuCount != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 160), info.cpuCount);
    }
    if (info.language != null && !info.language.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 9), info.language);
    }
    if (info.localeName != null && !info.localeName.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 42), info.localeName);
    }
    if (info.deviceId != null && !info.deviceId.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 206), info.deviceId);
    }
    // Only true is written; false is what optBoolean returns for a missing key, so leaving it out
    // reads back the same.
    if (info.isTablet) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 110), info.isTablet);
    }
    if (info.screenWidth != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 28), info.screenWidth);
    }
    if (info.screenHeight != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), info.screenHeight);
    }
    if (info.androidId != null && !info.androidId.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 168), info.androidId);
    }
    if (info.oaid != null && !info.oaid.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 198), info.oaid);
    }
    if (info.macAddress != null && !info.macAddress.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 119), info.macAddress);
    }
    if (info.imsi != null && !info.imsi.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), info.imsi);
    }
    // Status bar and default view heights follow the same zero-skip rule; a negative height is not
    // 0 and is still written.
    if (info.statusBarHeight != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 169), info.statusBarHeight);
    }
    if (info.defaultViewHeight != 0) {
      JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 238), info.defaultViewHeight);
    }
    if (info.platform != null && !info.platform.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 17), info.platform);
    }
    // When a non-null object was passed in, this is that same object with the new entries added.
    return jsonObject;
  }
}
