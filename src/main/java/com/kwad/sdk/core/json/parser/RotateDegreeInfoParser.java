/*
 * Maps the two integers of an AdMatrixInfo.RotateDegreeInfo, a rotation degree and a direction, to
 * and from JSON. RotateInfo holds three of these models, named x, y and z. The public methods cast
 * the model and delegate to private static ones. A value of 0 is both the parse default and the
 * value that writing omits.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import org.json.JSONObject;

public final class RotateDegreeInfoParser
  implements JsonParser
{
  /**
   * A model of any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    parseJson((AdMatrixInfo.RotateDegreeInfo) paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return toJson((AdMatrixInfo.RotateDegreeInfo) paramJsonModel, paramJSONObject);
  }
  
  private static void parseJson(AdMatrixInfo.RotateDegreeInfo paramRotateDegreeInfo, JSONObject paramJSONObject)
  {
    // A null object leaves both values unchanged.
    if (paramJSONObject == null) {
      return;
    }
    // A missing or non-numeric value reads as 0, since no explicit fallback is given.
    paramRotateDegreeInfo.rotateDegree = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 193));
    paramRotateDegreeInfo.direction = paramJSONObject.optInt(StringDecoder.decode(new byte[] {}, 148));
  }
  
  private static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo paramRotateDegreeInfo, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Zero is the unset value and is omitted, so a rotation degree or direction of exactly 0 is
    // never written out.
    if (paramRotateDegreeInfo.rotateDegree != 0) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 113), paramRotateDegreeInfo.rotateDegree);
    }
    if (paramRotateDegreeInfo.direction != 0) {
      JsonUtils.putValue(localJSONObject, ByteStringDecoder.decode(new byte[] {}, 88), paramRotateDegreeInfo.direction);
    }
    return localJSONObject;
  }
}
