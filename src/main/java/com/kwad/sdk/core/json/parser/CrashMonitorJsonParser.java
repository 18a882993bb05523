/*
 * Copies a crash monitoring config between the object and a JSONObject. The config holds four
 * string lists, a list of nested monitor items, two int limits, a double rate and an int flags
 * field. Reading gives every list a new ArrayList before filling it, so a missing array leaves an
 * empty list, never null or old entries. Each nested item parses its own JSON object. Writing
 * always emits the lists and the three numeric settings, and emits flags only when it is not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

import java.util.ArrayList;
import java.util.List;

import stringprotect.runtime.text.codec.impl.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readMonitor((MonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeMonitor((MonitorConfig) model, json);
    }

    private static void readMonitor(MonitorConfig monitorConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced even when the key is missing, so earlier contents of the model are
        // dropped.
        monitorConfig.includePackages = new ArrayList<>();
        JSONArray includePackagesArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 118));
        if (includePackagesArray != null) {
            for (int i = 0; i < includePackagesArray.length(); i++) {
                // Elements are cast straight to String. An element that is not a string, including
                // a JSON null, makes the cast throw ClassCastException and stops the parse.
                monitorConfig.includePackages.add((String) includePackagesArray.opt(i));
            }
        }
        monitorConfig.excludePackages = new ArrayList<>();
        JSONArray excludePackagesArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 148));
        if (excludePackagesArray != null) {
            for (int i = 0; i < excludePackagesArray.length(); i++) {
                monitorConfig.excludePackages.add((String) excludePackagesArray.opt(i));
            }
        }
        monitorConfig.includeKeywords = new ArrayList<>();
        JSONArray includeKeywordsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 248));
        if (includeKeywordsArray != null) {
            for (int i = 0; i < includeKeywordsArray.length(); i++) {
                monitorConfig.includeKeywords.add((String) includeKeywordsArray.opt(i));
            }
        }
        monitorConfig.excludeKeywords = new ArrayList<>();
        JSONArray excludeKeywordsArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 132));
        if (excludeKeywordsArray != null) {
            for (int i = 0; i < excludeKeywordsArray.length(); i++) {
                monitorConfig.excludeKeywords.add((String) excludeKeywordsArray.opt(i));
            }
        }
        monitorConfig.appConfigList = new ArrayList<>();
        JSONArray appConfigArray = json.optJSONArray(StringCipher.decode(new byte[]{}, 215));
        if (appConfigArray != null) {
            for (int i = 0; i < appConfigArray.length(); i++) {
                // Each array element gets a new CrashMonitorItem that parses itself. Items are
                // appended in array order; the raw List cast allows the add whatever the field's
                // declared element type is.
                JsonResponseItem crashMonitorItem = new CrashMonitorItem();
                crashMonitorItem.parseJson(appConfigArray.optJSONObject(i));
                ((List) monitorConfig.appConfigList).add(crashMonitorItem);
            }
        }
        // The fallback passed to optInt is an int built from a decoded string through new
        // Integer(String). It is built on every call, even when the key is present, so a decoded
        // string that is not an integer throws NumberFormatException.
        monitorConfig.maxReports = json.optInt(StringCipher.decode(new byte[]{}, 48), new Integer(StringDecoder.decode(new byte[]{}, 180)).intValue());
        monitorConfig.minInterval = json.optInt(StringDecoder.decode(new byte[]{}, 163), new Integer(StringCipher.decode(new byte[]{}, 119)).intValue());
        // Same pattern as above: the fallback double is parsed with new Double(String) and used
        // only when the key is missing or not numeric.
        monitorConfig.sampleRate = json.optDouble(StringDecoder.decode(new byte[]{}, 110), new Double(StringCipher.decode(new byte[]{}, 179)).doubleValue());
        // flags has no explicit fallback, so it defaults to 0.
        monitorConfig.flags = json.optInt(StringDecoder.decode(new byte[]{}, 204));
    }

    private static JSONObject writeMonitor(MonitorConfig monitorConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Lists are written with no null or empty check, unlike flags below.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 241), monitorConfig.includePackages);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 217), monitorConfig.excludePackages);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 85), monitorConfig.includeKeywords);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 180), monitorConfig.excludeKeywords);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 128), monitorConfig.appConfigList);
        // maxReports, minInterval and sampleRate are always written, even at zero, so their
        // non-zero fallbacks on reading cannot replace a stored zero.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 48), monitorConfig.maxReports);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), monitorConfig.minInterval);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 109), monitorConfig.sampleRate);
        // Only flags is skipped at 0, which is also its default when read.
        if (monitorConfig.flags != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 1), monitorConfig.flags);
        }
        return json;
    }
}
