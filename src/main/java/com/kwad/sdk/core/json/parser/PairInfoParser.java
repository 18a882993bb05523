/*
 * Serializes a StackFrameRule from BlockRuleManager's block configuration, holding a class name
 * and a method name, to and from JSON. Both public methods cast to StackFrameRule and delegate to
 * static helpers. Reading turns missing or null entries into "", and writing leaves out null or
 * empty names.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.context.BlockRuleManager.BlockConfig.StackFrameRule;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class PairInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((StackFrameRule) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((StackFrameRule) modelIn, json);
    }

    private static void readFields(StackFrameRule model, JSONObject json) {
        // With no source object, className and methodName keep whatever values they had.
        if (json == null) {
            return;
        }
        model.className = json.optString(StringDecoder.decode(new byte[]{},
                198));
        if (JSONObject.NULL.toString().equals(model.className)) {
            model.className = "";
        }
        // Each name is read on its own, so an object with only the class entry yields methodName
        // "" next to the parsed className.
        model.methodName = json.optString(StringDecoder.decode(new byte[]{},
                29));
        if (JSONObject.NULL.toString().equals(model.methodName)) {
            model.methodName = "";
        }
    }

    private static JSONObject writeFields(StackFrameRule model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: className "x" with methodName "" produces an object holding only the class
        // entry.
        if (model.className != null && !model.className.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    146), model.className);
        }
        if (model.methodName != null && !model.methodName.equals("")) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    93), model.methodName);
        }
        return json;
    }
}
