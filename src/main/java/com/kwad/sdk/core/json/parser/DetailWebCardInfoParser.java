/*
 * Maps a DetailWebCardInfo model to and from a JSONObject: parseJson copies eight fields out of
 * the JSON into the model, and toJson writes them into a given or new JSONObject. Reading uses opt
 * getters, so a missing key leaves 0 or an empty string instead of throwing. Writing skips any
 * field still at 0 or empty, so default values are never emitted. Each key is produced by a
 * decoder call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.core.impl.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class DetailWebCardInfoParser implements JsonParser<AdStyleInfo.PlayDetailInfo.DetailWebCardInfo> {
  @Override
  public final void parseJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo model, JSONObject json) {
    readFields(model, json);
  }

  @Override
  public final JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo model, JSONObject json) {
    return writeFields(model, json);
  }

  /**
   * The model must be non-null. A null json returns at once and leaves every field of the model as
   * it was.
   */
  private static void readFields(final AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt yields 0 when the key is absent, so an absent style and a style of 0 read the same.
    obj.style = json.optInt(StringDecoder.decode(new byte[]{}, 240));
    obj.maxTimeOut = json.optLong(ByteStringDecoder.decode(new byte[]{}, 172));
    obj.typeLandscape = json.optLong(StringDecoder.decode(new byte[]{}, 203));
    obj.typePortrait = json.optLong(ByteStringDecoder.decode(new byte[]{}, 40));
    obj.cardUrl = json.optString(StringDecoder.decode(new byte[]{}, 57));
    // a JSON null comes back from optString as the text "null"
    if (JSONObject.NULL.toString().equals(obj.cardUrl)) {
      obj.cardUrl = "";
    }
    // Same rule as cardUrl: the text "null" becomes an empty string.
    obj.cardData = json.optString(StringDecoder.decode(new byte[]{}, 254));
    if (JSONObject.NULL.toString().equals(obj.cardData)) {
      obj.cardData = "";
    }
    obj.cardShowTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 214));
    obj.cardType = json.optInt(StringDecoder.decode(new byte[]{}, 202));
  }

  /**
   * A null json gets a fresh object. Otherwise the caller's object is filled in place, and that
   * same instance is returned.
   */
  private static JSONObject writeFields(final AdStyleInfo.PlayDetailInfo.DetailWebCardInfo obj, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero counts as unset. For example, style 0 adds no key at all, and parsing an object that
    // lacks the key gives 0 again.
    if (obj.style != 0) {
      JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 177), obj.style);
    }
    if (obj.maxTimeOut != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), obj.maxTimeOut);
    }
    if (obj.typeLandscape != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 182), obj.typeLandscape);
    }
    if (obj.typePortrait != 0L) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), obj.typePortrait);
    }
    // The null test runs first, so equals is never called on null. Null and empty URLs are both
    // left out.
    if (obj.cardUrl != null && !obj.cardUrl.equals("")) {
      JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 154), obj.cardUrl);
    }
    if (obj.cardData != null && !obj.cardData.equals("")) {
      JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 133), obj.cardData);
    }
    if (obj.cardShowTime != 0L) {
      JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 5), obj.cardShowTime);
    }
    if (obj.cardType != 0) {
      JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 115), obj.cardType);
    }
    return json;
  }
}
