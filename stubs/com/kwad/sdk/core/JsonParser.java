// Stand-in for the bundled ad SDK's JSON parser interface: fills a model's fields from JSON and writes them into JSON.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonParser<T extends JsonModel> {
    void parseJson(T model, JSONObject json);

    JSONObject toJson(T model, JSONObject json);
}
