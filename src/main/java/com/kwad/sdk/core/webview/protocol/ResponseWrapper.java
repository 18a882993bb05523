/*
 * Wraps a payload for a successful reply: toJson writes the fixed result value 1 and, under a
 * second key, the payload through JsonUtils.putJsonModel. parseJson does nothing, so the wrapper
 * is only ever written out.
 */
package com.kwad.sdk.core.webview.protocol;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResponseWrapper implements JsonModel {

    public final JsonModel payload;
    /**
     * Always 1, since no constructor or method changes it.
     */
    public final int result = 1;

    public ResponseWrapper(JsonModel payload) {
        this.payload = payload;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 6), result);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 252), payload);
        return json;
    }
}
