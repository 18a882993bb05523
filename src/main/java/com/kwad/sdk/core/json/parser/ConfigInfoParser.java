/*
 * Reads and writes a ConfigEntry against a JSONObject; the entry is made of a type number, three
 * string lists and a nested ParamNode. parseJson and toJson cast the model and call the static
 * helpers. Parsing replaces every list and the node with new instances on each call, so earlier
 * contents never carry over, and hands the nested object to ParamNode.parseJson. Writing emits the
 * type only when non-zero but passes the lists and the node to JsonUtils without any check.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.param.ConfigEntry;
import com.kwad.sdk.param.ParamNode;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.runtime.core.text.codec.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseConfigInfo((ConfigEntry) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toConfigInfoJson((ConfigEntry) jsonModel, json);
    }

    private static void parseConfigInfo(ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            return;
        }
        configEntry.type = json.optInt(StringDecoder.decrypt(new byte[0], 84));
        // The list is created before the array is looked up, so a missing or non-array key leaves
        // an empty list rather than null.
        configEntry.names = new ArrayList<>();
        JSONArray namesArray = json.optJSONArray(StringDecoder.decrypt(new byte[0], 167));
        if (namesArray != null) {
            for (int i = 0; i < namesArray.length(); i++) {
                // Elements are cast, not converted, so each entry of the array must already be a
                // Java String; list order follows the JSON array.
                configEntry.names.add((String) namesArray.opt(i));
            }
        }
        configEntry.node = new ParamNode();
        // optJSONObject yields null when the key is absent or not an object, and that null is
        // passed on to the new node as is.
        configEntry.node.parseJson(json.optJSONObject(StringDecoder.decrypt(new byte[0], 143)));
        configEntry.values = new ArrayList<>();
        JSONArray valuesArray = json.optJSONArray(StringDecoder.decrypt(new byte[0], 56));
        if (valuesArray != null) {
            for (int i = 0; i < valuesArray.length(); i++) {
                configEntry.values.add((String) valuesArray.opt(i));
            }
        }
        configEntry.tags = new ArrayList<>();
        JSONArray tagsArray = json.optJSONArray(StringCodec.decode(new byte[0], 221));
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                configEntry.tags.add((String) tagsArray.opt(i));
            }
        }
    }

    private static JSONObject toConfigInfoJson(ConfigEntry configEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = configEntry.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 126), type);
        }
        // The lists and the node are written on every call, whether empty or not, unlike the type
        // field.
        JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 157), configEntry.names);
        JsonUtils.putModel(json, StringCodec.decode(new byte[0], 9), configEntry.node);
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 218), configEntry.values);
        JsonUtils.putValue(json, StringCodec.decode(new byte[0], 144), configEntry.tags);
        return json;
    }
}
