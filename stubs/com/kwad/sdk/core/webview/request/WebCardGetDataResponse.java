// Stand-in for the bundled ad SDK's answer to a web card's data request: the body the server sent back.
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCardGetDataResponse implements JsonModel {
    public String data;

    @Override
    public void parseJson(JSONObject json) {
        data = json == null ? null : json.optString("data");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
        } catch (JSONException ignored) {
            // key is never null
        }
        return json;
    }
}
