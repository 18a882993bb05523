/*
 * Converts a list of live-message items to and from JSON, and each element is handed to the item
 * model's own parseJson. Reading replaces the model's list with a fresh one filled in array order.
 * Writing hands the whole list to JsonUtils.putValue under one key. A null JSON object leaves the
 * model untouched on read and produces a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, object);
    }

    private static void parseList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList list, JSONObject object) {
        if (object == null) {
            return;
        }
        // The list is reset before the array is looked up, so after any non-null object the field
        // is never null. A missing or non-array key leaves it empty, and the old contents are
        // dropped.
        list.adLiveMessageInfos = new ArrayList<>();
        JSONArray array = object.optJSONArray(TextDecoder.decode(new byte[]{}, 98));
        if (array != null) {
            int i = 0;
            while (i < array.length()) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to parseJson. The item is still added, so the list size always equals
                // the array length; for example, an array of three values gives three items.
                adLiveMessageItemInfo.parseJson(array.optJSONObject(i));
                list.adLiveMessageInfos.add(adLiveMessageItemInfo);
                i++;
            }
        }
    }

    private static JSONObject writeList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList list, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 150), list.adLiveMessageInfos);
        return object;
    }
}
