/*
 * Copies the two numeric fields of an AdMatrixInfo.ActionBarInfoNew between the model and a
 * JSONObject. parseJson and toJson only cast the model and hand it to the private readFields and
 * writeFields, which do all the work and keep no state. Every key comes from a decoder call made
 * at the moment of each read or write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps AdMatrixInfo.ActionBarInfoNew to and from JSON; zero values are not written.
public final class ActionBarInfoNewJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ActionBarInfoNew) jsonModel, jSONObject);
    }

    /**
     * Reads both fields with optLong and optInt, so a key that is missing or not numeric sets its
     * field to 0; a null object returns before anything is assigned and leaves the model as it
     * was.
     */
    private static void readFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44));
        actionBarInfoNew.cardType = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 171));
    }

    private static JSONObject writeFields(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only nonzero values are stored, so a timeout of -1 is still written while 0 is dropped
        // and reads back as 0 through the optLong default.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 203), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), actionBarInfoNew.cardType);
        }
        return jSONObject;
    }
}
