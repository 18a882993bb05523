/*
 * Maps AdMatrixInfo.StyleComponentInfo to and from a JSONObject: two nested ComponentTemplateInfo
 * models, one for the play card and one for the end card, plus one boolean flag. The public
 * methods cast the model and delegate to readFields and writeFields. Reading always builds new
 * card models and lets them parse their sub-objects. Writing passes both cards to
 * JsonUtils.putModel and adds the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class StyleComponentInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((AdMatrixInfo.StyleComponentInfo) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((AdMatrixInfo.StyleComponentInfo) modelIn, json);
    }

    private static void readFields(AdMatrixInfo.StyleComponentInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both card models are replaced on each read; when a card entry is missing or not an
        // object, its parseJson gets null.
        model.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        model.playCardInfo.parseJson(
                json.optJSONObject(StringDecoder.decode(new byte[]{},
                143)));
        model.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        model.endCardInfo.parseJson(json
                .optJSONObject(ByteStringDecoder.decode(
                new byte[]{},
                66)));
        // optBoolean falls back to false when the entry is missing.
        model.styleComponentFlag = json
                .optBoolean(ByteStringDecoder.decode(
                new byte[]{},
                183));
    }

    private static JSONObject writeFields(AdMatrixInfo.StyleComponentInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json,
                ByteStringDecoder.decode(new byte[]{},
                167), model.playCardInfo);
        JsonUtils.putModel(json,
                ByteStringDecoder.decode(new byte[]{},
                179), model.endCardInfo);
        // false matches the read default, so leaving it out keeps a round trip intact; true is
        // written as a boolean.
        if (model.styleComponentFlag) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    97), model.styleComponentFlag);
        }
        return json;
    }
}
