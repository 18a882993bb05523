// Stand-in for the ad SDK's network request base: a JSON body and headers, each request first adding its base
// header and body, then its own fields; the subclass names its URL.
package com.kwad.sdk.core.network;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequest {
    private final JSONObject body = new JSONObject();
    private final Map<String, String> header = new HashMap<>();

    public NetworkRequest() {
        buildBaseHeader();
        buildBaseBody();
    }

    public void buildBaseHeader() {
    }

    public void buildBaseBody() {
    }

    public String getUrl() {
        return null;
    }

    public void addHeader(String key, String value) {
        header.put(key, value);
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public JSONObject getBody() {
        return body;
    }

    public void putBody(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void putBody(String key, long value) {
        putBody(key, (Object) value);
    }

    public void putBody(String key, int value) {
        putBody(key, (Object) value);
    }
}
