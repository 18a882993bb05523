/*
 * Copies a RewardInfo's timestamp and count to and from a JSONObject; both interface methods
 * delegate to static helpers, and each key string is produced at runtime by a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser3 implements JsonParser<RewardInfo> {
  @Override
  public final void parseJson(RewardInfo targetModel, JSONObject jsonObject) {
    parseFields(targetModel,jsonObject);
  }

  @Override
  public final JSONObject toJson(RewardInfo targetModel, JSONObject jsonObject) {
    return buildJson(targetModel,jsonObject);
  }

  private static void parseFields(RewardInfo targetModel,JSONObject jsonObject) {
    // A null object leaves the model untouched rather than resetting its fields.
    if (jsonObject == null) {
      return;
    }
    // optLong and optInt return 0 for absent keys, so a missing field overwrites any existing
    // value with zero.
    targetModel.timestamp = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 98));
    targetModel.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 25));
  }

  private static JSONObject buildJson(RewardInfo targetModel,JSONObject jsonObject) {
    if (jsonObject == null) {
      // When the caller passes null, a new object is created, so callers must use the returned
      // object.
      jsonObject = new JSONObject();
    }
    // Zero values are left out of the output
    if (targetModel.timestamp != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 83), targetModel.timestamp);
    }
    if (targetModel.count != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 244), targetModel.count);
    }
    return jsonObject;
  }
}
