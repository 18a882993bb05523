/*
 * Reads and writes one live-message item, a user name and a content string, between a JSON object
 * and the item model. parseJson and toJson cast the generic model and hand off to the private
 * helpers. Reading does nothing for a null object, and writing creates an object when none is
 * given. Empty strings are left out on write, and on read a missing key yields an empty string
 * through optString.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONObject;

public final class AdLiveMessageItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException if the model passed in is not an item info; toJson
        // relies on the same cast.
        parseItem((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeItem((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, object);
    }

    private static void parseItem(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        itemInfo.userName = object.optString(TextDecoder.decode(new byte[]{}, 201));
        // optString returns the text "null" for a JSON null value, and this maps it to an empty
        // string so callers never see that literal text as a name.
        if (JSONObject.NULL.toString().equals(itemInfo.userName)) {
            itemInfo.userName = "";
        }
        itemInfo.content = object.optString(TextDecoder.decode(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(itemInfo.content)) {
            itemInfo.content = "";
        }
    }

    private static JSONObject writeItem(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String userName = itemInfo.userName;
        // Null and empty names are both omitted, leaving the key absent instead of storing an
        // empty string.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 209), itemInfo.userName);
        }
        String content = itemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 202), itemInfo.content);
        }
        return object;
    }
}
