/*
 * Carries a page URL, a data string and a title between JSON and plain fields. parseJson reads
 * each value with optString, so absent keys become empty strings, and a null argument leaves the
 * fields unchanged. toJson writes the three fields into a new object.
 */
package com.kwad.sdk.core.webview.protocol;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.codec.text.decoder.StringCipher;

import org.json.JSONObject;

public final class PageData implements JsonModel {
    public String pageUrl;
    public String data;
    public String title;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        pageUrl = json.optString(StringCipher.decode(new byte[]{}, 2));
        data = json.optString(StringDecoder.decode(new byte[]{}, 231));
        title = json.optString(StringDecoder.decode(new byte[]{}, 37));
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Fields are written as they stand, so on an object that was never parsed their null
        // values go straight to JsonUtils.putValue.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), pageUrl);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), data);
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 111), title);
        return json;
    }
}
