/*
 * Moves the four integer switches of an AdInfo.ComplianceInfo between the model and a JSONObject.
 * The public parseJson and toJson cast the incoming JsonModel, which must be an
 * AdInfo.ComplianceInfo or the cast throws ClassCastException, and pass it to readFields or
 * writeFields. Neither path keeps state, so one parser instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps AdInfo.ComplianceInfo to and from JSON; zero values are not written.
public final class ComplianceInfoJsonParser implements JsonParser {
    /**
     * A null JSONObject returns early and keeps whatever values the model already had; otherwise
     * every field is overwritten, and optInt gives 0 for each absent key.
     */
    private static void readFields(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        complianceInfo.materialJumpType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 92));
        complianceInfo.actionBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 179));
        complianceInfo.describeBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        complianceInfo.titleBarTextSwitch = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 171));
    }

    /**
     * Writes into the caller's object when one is given, so keys already in it survive, or into a
     * fresh JSONObject when passed null; that same object is returned.
     */
    private static JSONObject writeFields(AdInfo.ComplianceInfo complianceInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A field of 0 is skipped, which loses nothing on a round trip because readFields turns
        // the missing key back into 0.
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 57), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 230), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 67), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 113), complianceInfo.titleBarTextSwitch);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdInfo.ComplianceInfo) jsonModel, jSONObject);
    }
}
