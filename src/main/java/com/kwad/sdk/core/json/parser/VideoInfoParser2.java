/*
 * Maps a VideoInfoModel's two text fields to and from a JSONObject. Reading uses optString, so
 * absent keys and JSON nulls both end up as empty strings. Writing adds a key only for non-empty
 * text, so a model with both fields empty serializes to no entries. Both public methods cast the
 * model to VideoInfoModel before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.video.model.VideoInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class VideoInfoParser2 implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((VideoInfoModel) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((VideoInfoModel) model, json);
  }

  private static void fillFromJson(VideoInfoModel info, JSONObject json) {
    // A null json leaves primaryText and secondaryText at whatever values the model already held.
    if (json == null)
      return; 
    info.primaryText = json.optString(StringDecoder.decode(new byte[] {}, 10));
    // optString hands back a JSON null as the text "null"
    if (JSONObject.NULL.toString().equals(info.primaryText))
      info.primaryText = ""; 
    // Same null-to-empty handling as primaryText: a JSON null would otherwise be stored as the
    // four-character text "null".
    info.secondaryText = json.optString(StringDecoder.decode(new byte[] {}, 19));
    if (JSONObject.NULL.toString().equals(info.secondaryText))
      info.secondaryText = ""; 
  }
  
  private static JSONObject toJson(VideoInfoModel info, JSONObject json) {
    // Writes into the passed object when given one, otherwise into a new one, and returns
    // whichever was used.
    JSONObject result = json;
    if (json == null)
      result = new JSONObject(); 
    String primaryText = info.primaryText;
    if (primaryText != null && !primaryText.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 191), info.primaryText); 
    String secondaryText = info.secondaryText;
    // Each field is checked on its own, so a model with only secondaryText set yields an object
    // with just that one key.
    if (secondaryText != null && !secondaryText.equals(""))
      com.kwad.sdk.utils.JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 76), info.secondaryText); 
    return result;
  }
}
