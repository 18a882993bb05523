/*
 * Serializes the two button titles of a LiveReservationPlayEndInfo to and from a JSONObject.
 * parseJson and toJson cast the model to that type and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class LiveReservationJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is missing, each title takes the decoded default text given as the fallback
        // instead of an empty string.
        liveReservationPlayEndInfo.detailBtnTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 220), new String(ByteStringDecoder.decode(new byte[]{}, 16)));
        liveReservationPlayEndInfo.reservationBtnTitle = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 173), new String(ByteStringDecoder.decode(new byte[]{}, 198)));
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both titles are passed to putValue with no empty or null check, unlike the zero checks
        // in the numeric adapters.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 127), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 82), liveReservationPlayEndInfo.reservationBtnTitle);
        // When an object was passed in, that same object is returned, so any keys it already held
        // are kept.
        return jSONObject;
    }
}
