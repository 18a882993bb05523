/*
 * Converts a TKAdLiveShopItemInfo, a shop item with four string fields (item id, image URL, title
 * and price), to and from JSON. parseJson reads each field with optString, which gives an empty
 * string for a missing key, and turns the text "null" into an empty string. toJson writes each
 * field that is neither null nor empty, so empty fields and "null" inputs are dropped on the way
 * back out.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class TKAdLiveShopItemConverter implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    TKAdLiveShopItemInfo localTKAdLiveShopItemInfo = (TKAdLiveShopItemInfo)paramJsonModel;
    if (paramJSONObject == null)
      return;
    localTKAdLiveShopItemInfo.itemId = paramJSONObject.optString(StringDecoder.decode(new byte[0], 118));
    // Example: an input whose item id is the string "null" ends with itemId "" after this line,
    // and toJson then leaves that key out.
    if (JSONObject.NULL.toString().equals(localTKAdLiveShopItemInfo.itemId))
      localTKAdLiveShopItemInfo.itemId = "";
    localTKAdLiveShopItemInfo.imageUrl = paramJSONObject.optString(StringDecoder.decode(new byte[0], 129));
    if (JSONObject.NULL.toString().equals(localTKAdLiveShopItemInfo.imageUrl))
      localTKAdLiveShopItemInfo.imageUrl = "";
    localTKAdLiveShopItemInfo.title = paramJSONObject.optString(StringDecoder.decode(new byte[0], 102));
    if (JSONObject.NULL.toString().equals(localTKAdLiveShopItemInfo.title))
      localTKAdLiveShopItemInfo.title = "";
    // price is kept as text, not a number, so whatever format the input uses passes through
    // unchanged.
    localTKAdLiveShopItemInfo.price = paramJSONObject.optString(StringDecoder.decode(new byte[0], 4));
    if (JSONObject.NULL.toString().equals(localTKAdLiveShopItemInfo.price))
      localTKAdLiveShopItemInfo.price = "";
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    TKAdLiveShopItemInfo localTKAdLiveShopItemInfo = (TKAdLiveShopItemInfo)paramJsonModel;
    JSONObject localJSONObject = paramJSONObject;
    // A null target gets a new JSONObject. A given target has keys added to it, and any existing
    // keys this method does not write stay as they are.
    if (paramJSONObject == null)
      localJSONObject = new JSONObject();
    String localString = localTKAdLiveShopItemInfo.itemId;
    if ((localString != null) && (!localString.equals("")))
      JsonUtils.putValue(localJSONObject, StringCodec.decode(new byte[0], 139), localTKAdLiveShopItemInfo.itemId);
    localString = localTKAdLiveShopItemInfo.imageUrl;
    if ((localString != null) && (!localString.equals("")))
      JsonUtils.putValue(localJSONObject, StringDecoder.decode(new byte[0], 211), localTKAdLiveShopItemInfo.imageUrl);
    localString = localTKAdLiveShopItemInfo.title;
    if ((localString != null) && (!localString.equals("")))
      JsonUtils.putValue(localJSONObject, StringCodec.decode(new byte[0], 48), localTKAdLiveShopItemInfo.title);
    localString = localTKAdLiveShopItemInfo.price;
    if ((localString != null) && (!localString.equals("")))
      JsonUtils.putValue(localJSONObject, StringCodec.decode(new byte[0], 40), localTKAdLiveShopItemInfo.price);
    return localJSONObject;
  }
}
