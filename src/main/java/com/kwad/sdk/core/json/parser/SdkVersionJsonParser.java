/*
 * Converts a SdkInfoReporter.SdkInfo, made of an int flag plus two strings, to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to parseFields and buildJson. The
 * two helpers share one rule: 0 and empty strings mean unset, so parseFields produces them for
 * missing keys and buildJson omits them.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.sdkinfo.SdkInfoReporter;
import com.kwad.sdk.utils.JsonUtils;

import strguard.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionJsonParser
      implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseFields((SdkInfoReporter.SdkInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return buildJson((SdkInfoReporter.SdkInfo) paramJsonModel, paramJSONObject);
  }

  /**
   * Does nothing for a null object. Otherwise all three fields are replaced, and a missing key
   * gives 0 or an empty string.
   */
  private static void parseFields(SdkInfoReporter.SdkInfo paramSdkInfo, JSONObject paramJSONObject) {
    if (paramJSONObject == null)
    {
      return;
    }
    else
    {
      paramSdkInfo.classExists = paramJSONObject.optInt(StringDecoder.decode(new byte[]{}, 155));
      paramSdkInfo.sdkVersion = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 125));
      // A JSON null comes back from optString as the text "null". It is reset to empty here, and
      // for extraInfo below, so buildJson skips it.
      if (JSONObject.NULL.toString().equals(paramSdkInfo.sdkVersion))
      {
        paramSdkInfo.sdkVersion = "";
      }

      paramSdkInfo.extraInfo = paramJSONObject.optString(StringDecoder.decode(new byte[]{}, 182));
      if (JSONObject.NULL.toString().equals(paramSdkInfo.extraInfo))
      {
        paramSdkInfo.extraInfo = "";
      }
    }
  }
  
  /**
   * Adds to the caller's object, or to a new one when none is given, and returns it. The flag is
   * written only when non-zero and each string only when non-null and non-empty.
   */
  private static JSONObject buildJson(SdkInfoReporter.SdkInfo paramSdkInfo, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    if (paramSdkInfo.classExists != 0) {
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[]{}, 214), paramSdkInfo.classExists);
    }
    if ((paramSdkInfo.sdkVersion != null) && (!paramSdkInfo.sdkVersion.equals("")))
    {
      JsonUtils.putValue(localJSONObject, ByteStrings.decode(new byte[]{}, 168), paramSdkInfo.sdkVersion);
    }
    if ((paramSdkInfo.extraInfo != null) && (!paramSdkInfo.extraInfo.equals("")))
    {
      JsonUtils.putValue(localJSONObject, ByteStrings.decode(new byte[]{}, 77), paramSdkInfo.extraInfo);
    }
    return localJSONObject;
  }
}
