/*
 * Converts stream information, a type and three volume integers, to and from JSON. fromJson
 * overwrites all four fields and defaults each to 0 when absent. toJson writes only the non-zero
 * ones into the supplied or a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StreamTypeJsonParser implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fromJson((com.kwad.components.core.request.model.StreamRequest.StreamInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((com.kwad.components.core.request.model.StreamRequest.StreamInfo) model, json);
  }

  private static void fromJson(com.kwad.components.core.request.model.StreamRequest.StreamInfo streamInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    streamInfo.streamType = json.optInt(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 221));
    // No range check ties volume to minVolume and maxVolume; any integer read is stored as is.
    streamInfo.volume =
        json.optInt(strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 14));
    streamInfo.maxVolume = json.optInt(
        strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 205));
    streamInfo.minVolume = json.optInt(StringDecoder.decode(new byte[] {}, 231));
  }

  private static JSONObject toJson(com.kwad.components.core.request.model.StreamRequest.StreamInfo streamInfo, JSONObject json) {
    JSONObject result = json == null ? new JSONObject() : json;
    // Each field is tested separately. For example, streamType 3, volume 0, maxVolume 15 and
    // minVolume 0 yield an object with just two entries.
    int streamType = streamInfo.streamType;
    if (streamType != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 192), streamType);
    }
    int volume = streamInfo.volume;
    if (volume != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 131), volume);
    }
    int maxVolume = streamInfo.maxVolume;
    if (maxVolume != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 244), maxVolume);
    }
    int minVolume = streamInfo.minVolume;
    if (minVolume != 0) {
      JsonUtils.putValue(result,
          strings.codec.runtime.internal.impl.ByteStringDecoder.decode(new byte[] {}, 35), minVolume);
    }
    return result;
  }
}
