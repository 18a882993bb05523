/*
 * Fills a SwitchManager.SwitchConfig from JSON and writes it back; the config holds three string
 * lists (host, app and device whitelists) and an integer minimum version. parseJson resets each
 * list to an empty ArrayList before reading its array, so a missing key leaves an empty list.
 * toJson writes the three lists every time and the version only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config2.SwitchManager;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListsConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SwitchManager.SwitchConfig switchConfig = (SwitchManager.SwitchConfig)jsonModel;
        if (jSONObject == null) return;
        switchConfig.hostWhitelist = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 114));
        // i is declared here but first used by the device-whitelist loop at the end, while the two
        // earlier loops keep their own counters.
        int i = 0;
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // Elements are cast to String, so a number or nested object in the array throws
                // ClassCastException and stops parsing midway. A JSON null element is
                // JSONObject.NULL and also fails the cast.
                switchConfig.hostWhitelist.add((String)optJSONArray.opt(i2));
            }
        }
        switchConfig.minVersion = jSONObject.optInt(StringDecoder.decode(new byte[0], 89));
        switchConfig.appWhitelist = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decode(new byte[0], 247));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                switchConfig.appWhitelist.add((String)optJSONArray2.opt(i3));
            }
        }
        switchConfig.deviceWhitelist = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringCodec.decode(new byte[0], 184));
        // Returning early still leaves deviceWhitelist as an empty list, and no field is read
        // after it.
        if (optJSONArray3 == null) return;
        while (i < optJSONArray3.length()) {
            switchConfig.deviceWhitelist.add((String)optJSONArray3.opt(i));
            i++;
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        SwitchManager.SwitchConfig switchConfig = (SwitchManager.SwitchConfig)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 236), switchConfig.hostWhitelist);
        if (switchConfig.minVersion != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[0], 42), switchConfig.minVersion);
        }
        JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 200), switchConfig.appWhitelist);
        JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 15), switchConfig.deviceWhitelist);
        return jSONObject2;
    }
}
