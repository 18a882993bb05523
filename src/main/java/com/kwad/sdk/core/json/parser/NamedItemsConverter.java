/*
 * Parses and writes a ParamCall, which holds a name, an optional flag and an ordered list of
 * ParamStep entries. parseJson reads the name first, and both branches that follow then read the
 * flag and rebuild the step list in the same way. The only difference is that a name of "null" is
 * first reset to an empty string. toJson writes the name when it is non-empty, the flag only when
 * it is true, and the step list every time.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.param.ParamCall;
import com.kwad.sdk.param.ParamStep;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemsConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ParamCall paramCall = (ParamCall)jsonModel;
        if (jSONObject == null) return;
        paramCall.name = jSONObject.optString(StringCodec.decode(new byte[0], 90));
        String string2 = paramCall.name;
        if (!JSONObject.NULL.toString().equals(string2)) {
            // optBoolean gives false for a missing key, which matches toJson writing the flag only
            // when it is true.
            paramCall.optional = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 73));
            // steps is replaced with a fresh list before the array is read, so a missing array
            // leaves it empty, not null.
            paramCall.steps = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringCodec.decode(new byte[0], 31));
            if (optJSONArray == null) return;
            ParamStep paramStep;
            for (int i = 0; i < optJSONArray.length(); i++) {
                paramStep = new ParamStep();
                // Every element gets its own ParamStep, in array order, including one that is not
                // an object and so comes back null from optJSONObject.
                paramStep.parseJson(optJSONArray.optJSONObject(i));
                paramCall.steps.add(paramStep);
            }
            return;
        }
        paramCall.name = "";
        paramCall.optional = jSONObject.optBoolean(StringDecoder.decode(new byte[0], 73));
        paramCall.steps = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringCodec.decode(new byte[0], 31));
        if (optJSONArray2 == null) return;
        ParamStep paramStep2;
        for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
            paramStep2 = new ParamStep();
            paramStep2.parseJson(optJSONArray2.optJSONObject(i2));
            paramCall.steps.add(paramStep2);
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ParamCall paramCall = (ParamCall)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        String string2 = paramCall.name;
        if (string2 != null) {
            if (!string2.equals("")) {
                JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[0], 111), paramCall.name);
            }
        }
        if (paramCall.optional) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 101), paramCall.optional);
        }
        JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 62), paramCall.steps);
        return jSONObject2;
    }
}
