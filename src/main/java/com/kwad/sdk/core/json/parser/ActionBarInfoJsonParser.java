/*
 * Copies three long timing values of an action bar info model between the object and a JSONObject.
 * parseJson and toJson cast the generic model and hand off to private static helpers. Reading does
 * nothing on a null JSONObject. Writing creates a new JSONObject when none is supplied and leaves
 * out every field that equals zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import stringprotect.runtime.text.codec.impl.StringCipher;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        readActionBar((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeActionBar((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    private static void readActionBar(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 when the key is missing or not numeric, so an absent field reads the
        // same as an explicit zero.
        actionBarInfo.translateBtnShowTime = json.optLong(StringCipher.decode(new byte[]{}, 117));
        actionBarInfo.lightBtnShowTime = json.optLong(StringCipher.decode(new byte[]{}, 32));
        actionBarInfo.cardShowTime = json.optLong(StringCipher.decode(new byte[]{}, 196));
    }

    private static JSONObject writeActionBar(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values write no key, so a zero field still reads back as 0 through optLong's
        // default.
        if (actionBarInfo.translateBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 84), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 205), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 149), actionBarInfo.cardShowTime);
        }
        return json;
    }
}
