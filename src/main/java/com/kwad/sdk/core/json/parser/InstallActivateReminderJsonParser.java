/*
 * Maps InstallActivateReminderConfigItem.InstallActivateReminderConfig to and from JSON for the
 * JsonParser contract; the public overrides cast the JsonModel and delegate to private static
 * helpers. Parsing reads four int settings, each falling back to a number parsed from a decoded
 * string when its key is missing or not numeric. Serialising writes all four fields with no zero
 * check, into the passed object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.runtime.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderJsonParser
  implements JsonParser
{
  private static void parseJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json)
  {
    // Null input returns early, leaving every setting as it was.
    if (json == null) {
      return;
    }
    // The fallbacks are built by new Integer on decoded strings. A string that is not a decimal
    // integer throws NumberFormatException and aborts the parse, so fields assigned earlier keep
    // their new values and later ones stay unchanged.
    config.noticeTotalCount = json.optInt(StringDecoder.decode(new byte[]{}, 238), new Integer(TextDecoder.decode(new byte[]{}, 104)).intValue());
    config.perAppNoticeCount = json.optInt(TextDecoder.decode(new byte[]{}, 57), new Integer(TextDecoder.decode(new byte[]{}, 55)).intValue());
    config.noticeAppearTime = json.optInt(TextDecoder.decode(new byte[]{}, 146), new Integer(TextDecoder.decode(new byte[]{}, 144)).intValue());
    config.noticeContinueTime = json.optInt(StringDecoder.decode(new byte[]{}, 237), new Integer(TextDecoder.decode(new byte[]{}, 123)).intValue());
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig)model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig)model, json);
  }

  private static JSONObject toJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 48), config.noticeTotalCount);
    JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 213), config.perAppNoticeCount);
    JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 213), config.noticeAppearTime);
    JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 5), config.noticeContinueTime);
    return result;
  }
}
