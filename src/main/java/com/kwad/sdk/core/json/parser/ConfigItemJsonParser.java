/*
 * Fills a download config item's key and value from a JSONObject and writes them back out. The
 * JsonParser entry points only cast and hand off to private static helpers. Reading turns a
 * missing key, a JSON null or the text "null" into an empty string. Writing leaves out any field
 * that is null or empty, so an empty field never reaches the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.DownloadConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other JsonModel, so this parser must only be
        // paired with ConfigItemInfo.
        readFrom((DownloadConfigItem.ConfigItemInfo) jsonModel, jSONObject);
    }

    private static void readFrom(DownloadConfigItem.ConfigItemInfo configItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        configItemInfo.configKey = jSONObject.optString(TextDecoder.decode(new byte[]{}, 207));
        // optString yields the text "null" for a JSON null, so comparing against JSONObject.NULL's
        // text maps that case, and a literal "null" string, to "".
        if (JSONObject.NULL.toString().equals(configItemInfo.configKey)) {
            configItemInfo.configKey = "";
        }
        configItemInfo.configValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(configItemInfo.configValue)) {
            configItemInfo.configValue = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((DownloadConfigItem.ConfigItemInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(DownloadConfigItem.ConfigItemInfo configItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = configItemInfo.configKey;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 159), configItemInfo.configKey);
        }
        String str2 = configItemInfo.configValue;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 131), configItemInfo.configValue);
        }
        return jSONObject;
    }
}
