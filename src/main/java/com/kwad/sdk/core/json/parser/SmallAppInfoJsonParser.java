/*
 * Maps a SmallAppInfo's int status and six string fields to and from a JSONObject. parseJson and
 * toJson only cast the model and delegate to static helpers that keep no state. Reading takes each
 * field with an org.json default and folds a JSON null to an empty string. Writing skips any field
 * still at that default. A model of another class passed to either entry point fails the cast with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class SmallAppInfoJsonParser
implements JsonParser {
    private static void parseSmallAppInfoJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric status reads as 0.
        smallAppInfo.status = json.optInt(TextDecoder.decode(new byte[]{}, 85));
        smallAppInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 2));
        // optString renders a JSON null as the text of JSONObject.NULL. Each string field gets
        // this same check, so null and missing both end up as an empty string.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appName)) {
            smallAppInfo.appName = "";
        }
        smallAppInfo.appIcon = json.optString(TextDecoder.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appIcon)) {
            smallAppInfo.appIcon = "";
        }
        smallAppInfo.startUrl = json.optString(StringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(smallAppInfo.startUrl)) {
            smallAppInfo.startUrl = "";
        }
        smallAppInfo.shareUrl = json.optString(StringDecoder.decode(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(smallAppInfo.shareUrl)) {
            smallAppInfo.shareUrl = "";
        }
        smallAppInfo.shareText = json.optString(StringDecoder.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(smallAppInfo.shareText)) {
            smallAppInfo.shareText = "";
        }
    }

    /**
     * A null target gets a fresh object. Otherwise keys are added to the caller's object, and that
     * same instance is returned.
     */
    private static JSONObject buildSmallAppInfoJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 writes no key, matching the 0 that optInt returns for an absent key.
        if (smallAppInfo.status != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 125), smallAppInfo.status);
        }
        // Strings that are null or empty are skipped. For example, url "" writes nothing, and
        // optString likewise returns "" for an absent key.
        if (smallAppInfo.url != null && !smallAppInfo.url.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 197), smallAppInfo.url);
        }
        if (smallAppInfo.appName != null && !smallAppInfo.appName.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 132), smallAppInfo.appName);
        }
        if (smallAppInfo.appIcon != null && !smallAppInfo.appIcon.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 242), smallAppInfo.appIcon);
        }
        if (smallAppInfo.startUrl != null && !smallAppInfo.startUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 201), smallAppInfo.startUrl);
        }
        if (smallAppInfo.shareUrl != null && !smallAppInfo.shareUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 71), smallAppInfo.shareUrl);
        }
        if (smallAppInfo.shareText != null && !smallAppInfo.shareText.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 182), smallAppInfo.shareText);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SmallAppInfoJsonParser.parseSmallAppInfoJson((SmallAppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SmallAppInfoJsonParser.buildSmallAppInfoJson((SmallAppInfo) model, json);
    }
}
