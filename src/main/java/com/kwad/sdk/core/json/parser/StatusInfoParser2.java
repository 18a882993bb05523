/*
 * Reads and writes a StatusInfo made of two int codes, two nested models (SplashAdInfo and
 * NativeAdRequestInfo) and a list of AdRequestModel2 entries. The public methods cast the model
 * and delegate to readFields and writeFields. On read, nested parts are handled by each model's
 * own parseJson; on write, they go through JsonUtils.putModel and putValue. Ints equal to 0 are
 * skipped on write, but the nested models and the list are passed on without checks.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class StatusInfoParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((StatusInfo) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((StatusInfo) modelIn, json);
    }

    private static void readFields(StatusInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.statusCode = json.optInt(StringDecoder.decode(new byte[]{},
                124));
        model.statusType = json.optInt(
                ByteStringDecoder.decode(new byte[]{},
                237));
        // Nested models are always freshly created and then parsed, even when their entry is
        // missing; in that case optJSONObject hands parseJson a null. Either way, the field is
        // non-null after a read.
        model.splashAdInfo = new StatusInfo.SplashAdInfo();
        model.splashAdInfo.parseJson(
                json.optJSONObject(
                        ByteStringDecoder.decode(
                        new byte[]{},
                        142)));
        model.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        model.nativeAdRequestInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{},
                177)));
        // The list is rebuilt on every read and stays empty when the array is missing. Each
        // element, object or not, adds one AdRequestModel2, so three elements give three entries.
        model.adRequests = new ArrayList<>();
        JSONArray adRequestsArray = json.optJSONArray(StringDecoder.decode(new byte[]{},
                241));
        if (adRequestsArray != null) {
            for (int i = 0; i < adRequestsArray.length(); i++) {
                AdRequestModel2 adConfig = new AdRequestModel2();
                adConfig.parseJson(adRequestsArray.optJSONObject(i));
                model.adRequests.add(adConfig);
            }
        }
    }

    private static JSONObject writeFields(StatusInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.statusCode != 0) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    85), model.statusCode);
        }
        if (model.statusType != 0) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    91), model.statusType);
        }
        // putModel is called even when the nested model is null; that case is left to JsonUtils.
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                45), model.splashAdInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                35), model.nativeAdRequestInfo);
        JsonUtils.putValue(json,
                StringDecoder.decode(new byte[]{},
                76), model.adRequests);
        return json;
    }
}
