/*
 * Reads and writes a reward model's time (a long) and count (an int) as JSON, with the same
 * cast-and-delegate layout as the other parsers; zero values are not written and read back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.ad.reward.model.RewardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.ad.reward.model.RewardInfo) model, json);
  }

  private static void fromJson(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing or unconvertible value gives 0, which overwrites any earlier reward time in the
    // model.
    rewardInfo.rewardTime = json.optLong(StringDecoder.decode(new byte[] {}, 23));
    rewardInfo.rewardCount =
        json.optInt(strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 70));
  }

  private static JSONObject toJson(com.kwad.components.ad.reward.model.RewardInfo rewardInfo, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    long rewardTime = rewardInfo.rewardTime;
    // A reward time of 0 is omitted, so to a reader a zero time and a missing key look the same.
    if (rewardTime != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 145), rewardTime);
    }
    int rewardCount = rewardInfo.rewardCount;
    if (rewardCount != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 226), rewardCount);
    }
    return result;
  }
}
