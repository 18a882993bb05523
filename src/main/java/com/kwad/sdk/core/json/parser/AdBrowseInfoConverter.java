/*
 * Copies the ad-browse settings of an AdStyleInfo.AdBrowseInfo between a JSONObject and the model.
 * parseJson fills the on/off flag, the duration and the reward text from the object. toJson writes
 * them back and leaves out any field that still holds 0 or an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class AdBrowseInfoConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.AdBrowseInfo adBrowseInfo = (AdStyleInfo.AdBrowseInfo)jsonModel;
        if (jSONObject == null) return;
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(StringCodec.decode(new byte[0], 43));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringCodec.decode(new byte[0], 100));
        adBrowseInfo.rewardDescription = jSONObject.optString(StringCodec.decode(new byte[0], 96));
        String string2 = adBrowseInfo.rewardDescription;
        // optString gives an empty string for a missing key, and a value whose text equals the
        // string form of JSONObject.NULL, "null", is stored as an empty string instead, so toJson
        // later skips it.
        if (!JSONObject.NULL.toString().equals(string2)) return;
        adBrowseInfo.rewardDescription = "";
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.AdBrowseInfo adBrowseInfo = (AdStyleInfo.AdBrowseInfo)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Fields equal to 0 are not written, so a model that is parsed and then written drops keys
        // that were absent or zero in the input.
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 246), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[0], 92), adBrowseInfo.adBrowseDuration);
        }
        String string2 = adBrowseInfo.rewardDescription;
        if (string2 != null) {
            if (!string2.equals("")) {
                JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 82), adBrowseInfo.rewardDescription);
            }
        }
        return jSONObject2;
    }
}
