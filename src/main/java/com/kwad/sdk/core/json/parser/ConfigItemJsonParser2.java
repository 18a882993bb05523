/*
 * Maps StringSetConfigItem.ItemConfig to and from JSON through the JsonParser overrides, which
 * cast the model and delegate to private static helpers. Parsing reads two ints, each with a
 * fallback used when the key is absent or not numeric. Serialising writes both fields with no
 * check, into the passed object or into a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.StringSetConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class ConfigItemJsonParser2
  implements JsonParser
{
  private static void parseJson(StringSetConfigItem.ItemConfig config, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // Each fallback comes from parsing a decoded string with new Integer, so that string must hold
    // a decimal number or NumberFormatException is thrown before optInt runs.
    config.firstValue = json.optInt(StringDecoder.decode(new byte[]{}, 229), new Integer(StringDecoder.decode(new byte[]{}, 164)).intValue());
    config.secondValue = json.optInt(StringDecoder.decode(new byte[]{}, 199), new Integer(TextDecoder.decode(new byte[]{}, 121)).intValue());
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseJson((StringSetConfigItem.ItemConfig)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((StringSetConfigItem.ItemConfig)model, json);
  }

  private static JSONObject toJson(StringSetConfigItem.ItemConfig config, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 91), config.firstValue);
    JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 135), config.secondValue);
    return result;
  }
}
