/*
 * Maps a request ImpInfo to and from JSON for the JsonParser contract, with the public overrides
 * casting the JsonModel and delegating to private static helpers. Parsing assigns every field from
 * the object: numbers default to 0 and strings to "" when missing, and the text "null" becomes "".
 * The nested urlPackage is replaced on each parse by a new URLPackage that parses the nested
 * object. Serialising omits zero numbers and null or empty strings but writes urlPackage without
 * any check, into the passed object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class ImpInfoJsonParser
  implements JsonParser
{
  private static void parseJson(ImpInfo info, JSONObject json)
  {
    // With null input nothing is assigned, so urlPackage and the other fields keep their previous
    // values.
    if (json == null) {
      return;
    }
    info.pageScene = json.optLong(TextDecoder.decode(new byte[]{}, 201));
    info.subPageScene = json.optLong(TextDecoder.decode(new byte[]{}, 115));
    info.sdkExtraData = json.optString(StringDecoder.decode(new byte[]{}, 139));
    // The "null" check on sdkExtraData is split into steps, and str is then reused as the empty
    // string that later resets extraData.
    String str = JSONObject.NULL.toString();
    boolean isNull = str.equals(info.sdkExtraData);
    str = "";
    if (isNull) {
      info.sdkExtraData = "";
    }
    info.posId = json.optLong(TextDecoder.decode(new byte[]{}, 137));
    info.entryScene = json.optLong(StringDecoder.decode(new byte[]{}, 115));
    info.adNum = json.optInt(TextDecoder.decode(new byte[]{}, 72));
    info.action = json.optInt(StringDecoder.decode(new byte[]{}, 144));
    info.width = json.optInt(TextDecoder.decode(new byte[]{}, 248));
    info.height = json.optInt(TextDecoder.decode(new byte[]{}, 244));
    info.cpmBidFloor = json.optLong(StringDecoder.decode(new byte[]{}, 232));
    info.adStyle = json.optInt(StringDecoder.decode(new byte[]{}, 242));
    // A fresh URLPackage is made on every parse, so any URLPackage that info held before is
    // dropped. optJSONObject returns null when the key is absent or is not an object, and that
    // null is passed straight to URLPackage.parseJson.
    info.urlPackage = new URLPackage();
    info.urlPackage.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 172)));
    info.promoteId = json.optString(TextDecoder.decode(new byte[]{}, 163));
    if (JSONObject.NULL.toString().equals(info.promoteId)) {
      info.promoteId = "";
    }
    info.comment = json.optString(TextDecoder.decode(new byte[]{}, 165));
    boolean commentIsNull = JSONObject.NULL.toString().equals(info.comment);
    if (commentIsNull) {
      info.comment = "";
    }
    // backUrl follows the same rule as the other strings: a JSON null or the literal text "null"
    // becomes "", so {key: null} gives backUrl == "".
    String value = json.optString(StringDecoder.decode(new byte[]{}, 6));
    info.backUrl = value;
    boolean valueIsNull = JSONObject.NULL.toString().equals(info.backUrl);
    if (valueIsNull) {
      info.backUrl = "";
    }
    info.userCommRateBuying = json.optLong(StringDecoder.decode(new byte[]{}, 66));
    info.userCommRateSharing = json.optLong(StringDecoder.decode(new byte[]{}, 168));
    info.screenOrientation = json.optInt(TextDecoder.decode(new byte[]{}, 145));
    value = json.optString(TextDecoder.decode(new byte[]{}, 85));
    info.extraData = value;
    valueIsNull = JSONObject.NULL.toString().equals(info.extraData);
    if (valueIsNull) {
      // str holds "" here, so this matches the other string resets.
      info.extraData = str;
    }
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseJson((ImpInfo)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((ImpInfo)model, json);
  }

  private static JSONObject toJson(ImpInfo info, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // Zero is treated as unset for every numeric field, so a genuine value of 0, such as posId 0,
    // is never written out.
    long l = info.pageScene;
    if (l != 0L) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 93), info.pageScene);
    }
    l = info.subPageScene;
    if (l != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 40), info.subPageScene);
    }
    String str = info.sdkExtraData;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 127), info.sdkExtraData);
    }
    l = info.posId;
    if (l != 0L) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 52), info.posId);
    }
    l = info.entryScene;
    if (l != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 135), info.entryScene);
    }
    int i = info.adNum;
    if (i != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 49), info.adNum);
    }
    i = info.action;
    if (i != 0) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 36), info.action);
    }
    i = info.width;
    if (i != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 84), info.width);
    }
    i = info.height;
    if (i != 0) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 10), info.height);
    }
    l = info.cpmBidFloor;
    if (l != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 176), info.cpmBidFloor);
    }
    i = info.adStyle;
    if (i != 0) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 222), info.adStyle);
    }
    // Unlike its neighbours, urlPackage is passed to putValue even when it is null; how that case
    // is handled rests on JsonUtils.
    JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 79), info.urlPackage);
    str = info.promoteId;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 136), info.promoteId);
    }
    str = info.comment;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 7), info.comment);
    }
    str = info.backUrl;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 156), info.backUrl);
    }
    l = info.userCommRateBuying;
    if (l != 0L) {
      JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 10), info.userCommRateBuying);
    }
    l = info.userCommRateSharing;
    if (l != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 71), info.userCommRateSharing);
    }
    i = info.screenOrientation;
    if (i != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 204), info.screenOrientation);
    }
    // Strings are omitted when null or empty, so null and "" are not told apart in the output.
    str = info.extraData;
    if ((str != null) && (!str.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 28), info.extraData);
    }
    return result;
  }
}
