/*
 * Converts an ad scene, made of a scene id and a list of APK download records, to and from JSON.
 * Parsing rebuilds the list from a JSON array, creating one ApkDownloadInfo per element and
 * letting that record parse its own element. Serializing hands the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((AdSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdSceneInfo) model, json);
    }

    private static void parseJson(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSceneInfo.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced on every parse, even when the array key is absent. Earlier entries
        // never survive, and after a non-null JSON the field is never null.
        adSceneInfo.apkInfos = new ArrayList<>();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 236));
        if (array != null) {
            // An array of 3 elements adds 3 records in the same order. optJSONObject gives null
            // for an element that is not an object, and that null is passed to the record's own
            // parseJson.
            for (int i = 0; i < array.length(); i++) {
                JsonResponseItem item = new ApkDownloadInfo();
                item.parseJson(array.optJSONObject(i));
                // raw list: the item is held by its base type
                ((List) adSceneInfo.apkInfos).add(item);
            }
        }
    }

    private static JSONObject toJson(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adSceneInfo.sceneId != null && !adSceneInfo.sceneId.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 197), adSceneInfo.sceneId);
        }
        // Unlike sceneId, the list is written with no null or empty check, so an empty list is
        // still passed to putValue.
        JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 125), adSceneInfo.apkInfos);
        return json;
    }
}
