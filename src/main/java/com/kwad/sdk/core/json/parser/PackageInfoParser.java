/*
 * Maps the single packageName string of AppPackageHandler.PackageInfo to and from a JSONObject,
 * with the public JsonParser methods casting the model and delegating to the two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.AppPackageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PackageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((AppPackageHandler.PackageInfo) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((AppPackageHandler.PackageInfo) modelIn, json);
    }

    private static void readFields(AppPackageHandler.PackageInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.packageName = json.optString(StringDecoder.decode(new byte[]{
        },
                200));
        // A JSON null arrives from optString as the text "null" and is stored as "" instead.
        if (JSONObject.NULL.toString().equals(model.packageName)) {
            model.packageName = "";
        }
    }

    private static JSONObject writeFields(AppPackageHandler.PackageInfo model, JSONObject json) {
        // Creating a fresh object when none is passed lets callers use toJson(model, null) and
        // keep the returned object.
        if (json == null) {
            json = new JSONObject();
        }
        // An empty or null packageName produces no entry, so an object written from a default
        // model can be empty.
        if (model.packageName != null && !model.packageName.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{
                    }, 182),
                    model.packageName);
        }
        return json;
    }
}
