/*
 * Converts an AdMatrixInfo.RotateInfo to and from JSON: a title, a subtitle, download texts, three
 * RotateDegreeInfo models named x, y and z, and an enable flag. The public methods cast the model
 * and delegate to private static parseJson and toJson. Parsing builds each nested model fresh and
 * lets it read its own sub-object. Writing skips empty strings and a false flag, but always passes
 * the four nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoParser
  implements JsonParser
{
  /**
   * A model of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.RotateInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.RotateInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(AdMatrixInfo.RotateInfo paramRotateInfo, JSONObject paramJSONObject)
  {
    // A null object leaves every field unchanged, including the nested models.
    if (paramJSONObject == null) {
      return;
    }
    paramRotateInfo.title = paramJSONObject.optString(StringDecoder.decode(new byte[] {}, 214));
    // optString returns "null" for an explicit JSON null, and this check stores "" instead; the
    // same applies to subTitle.
    if (JSONObject.NULL.toString().equals(paramRotateInfo.title)) {
      paramRotateInfo.title = "";
    }
    paramRotateInfo.subTitle = paramJSONObject.optString(ByteStringDecoder.decode(new byte[] {}, 50));
    if (JSONObject.NULL.toString().equals(paramRotateInfo.subTitle)) {
      paramRotateInfo.subTitle = "";
    }
    // Each nested model is replaced by a new instance on every parse. When its sub-object is
    // absent or is not an object, that instance's parseJson receives null, because optJSONObject
    // returns null in both cases.
    paramRotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
    paramRotateInfo.downloadTexts.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 92)));
    paramRotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
    paramRotateInfo.x.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 234)));
    paramRotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
    paramRotateInfo.y.parseJson(paramJSONObject.optJSONObject(ByteStringDecoder.decode(new byte[] {}, 214)));
    paramRotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
    paramRotateInfo.z.parseJson(paramJSONObject.optJSONObject(StringDecoder.decode(new byte[] {}, 122)));
    // optBoolean gives false when the key is missing.
    paramRotateInfo.enable = paramJSONObject.optBoolean(StringDecoder.decode(new byte[] {}, 8));
  }
  
  private static JSONObject toJson(AdMatrixInfo.RotateInfo paramRotateInfo, JSONObject paramJSONObject)
  {
    // Uses the caller's object if one is given, otherwise a new one, and returns whichever was
    // used.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String title = paramRotateInfo.title;
    if ((title != null) && (!title.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 29), paramRotateInfo.title);
    }
    String subTitle = paramRotateInfo.subTitle;
    if ((subTitle != null) && (!subTitle.equals(""))) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 56), paramRotateInfo.subTitle);
    }
    // The four nested models go to JsonUtils.putModel without any null check here.
    JsonUtils.putModel(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 24), paramRotateInfo.downloadTexts);
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(new byte[] {}, 61), paramRotateInfo.x);
    JsonUtils.putModel(localJSONObject, StringDecoder.decode(new byte[] {}, 85), paramRotateInfo.y);
    JsonUtils.putModel(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 141), paramRotateInfo.z);
    // Only true is written, so a false flag and a missing key look the same in the output, which
    // matches parseJson's false default.
    if (paramRotateInfo.enable) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 250), paramRotateInfo.enable);
    }
    return localJSONObject;
  }
}
