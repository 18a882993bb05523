// Stand-in for the bundled ad SDK's base of server answers: the result code and its message.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

import org.json.JSONObject;

public class BaseResultData extends JsonResponseItem {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
    public long llsid;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result).put("errorMsg", errorMsg).put("testErrorMsg", testErrorMsg).put("llsid", llsid);
        } catch (Exception ignored) {
        }
        return json;
    }
}
