/*
 * Result item that writes statusCode and resultCode into a JSON object and adds actionType only
 * when it has been set.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TkResult extends JsonResponseItem {
    public int statusCode;
    public int resultCode;
    public int actionType = -1;

    @Override
    public final JSONObject toJson() {
        // A new object is built on each call. For example, actionType 0 is written, because only
        // -1 is skipped.
        final JSONObject json = new JSONObject();
        JsonUtils.putValue(json,
                StringDecoder.decode(new byte[]{}, 111), statusCode);
        JsonUtils.putValue(json,
                StringDecoder.decode(new byte[]{}, 171), resultCode);
        // -1 means the value was never set and is left out
        if (actionType != -1) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 78), actionType);
        }
        return json;
    }
}
