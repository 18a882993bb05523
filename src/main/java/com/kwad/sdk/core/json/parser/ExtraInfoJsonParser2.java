/*
 * Maps a SdkInfoReporter.ReportConfig to and from a JSONObject: one int flag and five string
 * fields. parseJson and toJson only cast the model and hand off to the two private static helpers,
 * so passing any other JsonModel type throws ClassCastException. Reading overwrites every field,
 * and a missing key becomes 0 or an empty string. Writing emits a field only when it is non-zero
 * or non-empty, so a round trip leaves defaults out of the JSON instead of storing them.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.SdkInfoReporter;
import com.kwad.sdk.utils.JsonUtils;

import strguard.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class ExtraInfoJsonParser2
      implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((SdkInfoReporter.ReportConfig) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return buildJson((SdkInfoReporter.ReportConfig) paramJsonModel, paramJSONObject);
  }
  
  /**
   * A null object leaves the config untouched. Otherwise each field is overwritten even when its
   * key is absent, because optInt yields 0 and optString yields an empty string for a missing key.
   */
  private static void parseFields(SdkInfoReporter.ReportConfig paramReportConfig, JSONObject paramJSONObject) {
    if (paramJSONObject == null) {
      return;
    }
    paramReportConfig.enabled = paramJSONObject.optInt(ByteStrings.decode(new byte[]{}, 77));
    paramReportConfig.sdkClassName = paramJSONObject.optString(ByteStrings.decode(new byte[]{}, 13));
    // optString returns a JSON null as the text "null". This step resets that text to an empty
    // string so buildJson later treats the field as unset. The same check follows each string
    // field below.
    if (JSONObject.NULL.toString().equals(paramReportConfig.sdkClassName)) {
      paramReportConfig.sdkClassName = "";
    }
    paramReportConfig.versionCheckClass = paramJSONObject.optString(ByteStrings.decode(new byte[]{}, 109));
    if (JSONObject.NULL.toString().equals(paramReportConfig.versionCheckClass)) {
      paramReportConfig.versionCheckClass = "";
    }
    paramReportConfig.factoryMethod = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 82));
    if (JSONObject.NULL.toString().equals(paramReportConfig.factoryMethod)) {
      paramReportConfig.factoryMethod = "";
    }
    paramReportConfig.versionMethod = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 96));
    if (JSONObject.NULL.toString().equals(paramReportConfig.versionMethod)) {
      paramReportConfig.versionMethod = "";
    }
    paramReportConfig.appVersionMethod = paramJSONObject.optString(ByteStrings.decode(new byte[]{}, 238));
    if (JSONObject.NULL.toString().equals(paramReportConfig.appVersionMethod)) {
      paramReportConfig.appVersionMethod = "";
    }
  }
  
  /**
   * When the caller passes an object, the fields are added to it, so its existing keys stay unless
   * a field overwrites them. A null argument gets a fresh object, and the method returns whichever
   * object it filled.
   */
  private static JSONObject buildJson(SdkInfoReporter.ReportConfig paramReportConfig, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // An enabled value of 0 is left out. Parsing the output again still gives 0, through optInt's
    // default.
    if (paramReportConfig.enabled != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 16), paramReportConfig.enabled);
    }
    // Null and empty strings are skipped, which matches how parseFields turns missing or null
    // values into an empty string.
    if ((paramReportConfig.sdkClassName != null) && (!paramReportConfig.sdkClassName.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 212), paramReportConfig.sdkClassName);
    }
    if ((paramReportConfig.versionCheckClass != null) && (!paramReportConfig.versionCheckClass.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 11), paramReportConfig.versionCheckClass);
    }
    if ((paramReportConfig.factoryMethod != null) && (!paramReportConfig.factoryMethod.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 137), paramReportConfig.factoryMethod);
    }
    if ((paramReportConfig.versionMethod != null) && (!paramReportConfig.versionMethod.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStrings.decode(new byte[]{}, 252), paramReportConfig.versionMethod);
    }
    if ((paramReportConfig.appVersionMethod != null) && (!paramReportConfig.appVersionMethod.equals(""))) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 27), paramReportConfig.appVersionMethod);
    }
    return localJSONObject;
  }
}
