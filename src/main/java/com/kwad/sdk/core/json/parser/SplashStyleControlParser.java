/*
 * Maps the three boolean flags of StatusInfo.SplashStyleControl (disableShake, disableRotate and
 * disableSlide) to and from a JSONObject. The public methods cast the model and delegate to
 * readFields and writeFields, which treat each flag on its own.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class SplashStyleControlParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((StatusInfo.SplashStyleControl) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((StatusInfo.SplashStyleControl) modelIn, json);
    }

    private static void readFields(StatusInfo.SplashStyleControl model, JSONObject json) {
        // A null source returns without touching the flags, so they keep their earlier values.
        if (json == null) {
            return;
        }
        // optBoolean gives false when the entry is missing or can't be read as a boolean, so
        // absent flags read as not disabled.
        model.disableShake = json.optBoolean(StringDecoder.decode(new byte[]{},
                150));
        model.disableRotate = json.optBoolean(
                ByteStringDecoder.decode(
                new byte[]{},
                251));
        model.disableSlide = json.optBoolean(StringDecoder.decode(new byte[]{},
                132));
    }

    private static JSONObject writeFields(StatusInfo.SplashStyleControl model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written. Because false is the read default, leaving it out still
        // round-trips. Example: shake true, rotate false, slide true writes two entries.
        if (model.disableShake) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    135), model.disableShake);
        }
        if (model.disableRotate) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    209), model.disableRotate);
        }
        if (model.disableSlide) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    46), model.disableSlide);
        }
        return json;
    }
}
