/*
 * Converts an ApkDownloadState to and from a JSONObject, covering only its two int fields, status
 * and progress. parseJson and toJson cast the generic JsonModel to ApkDownloadState and hand it to
 * the static helpers. Reading leaves the model untouched when the object is null. Writing creates
 * a fresh JSONObject when none is supplied and returns whichever object it filled.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jsbridge.model.ApkDownloadState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.text.decode.TextDecoder;

import org.json.JSONObject;

public final class ApkDownloadStateParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseApkDownloadState((ApkDownloadState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildApkDownloadStateJson((ApkDownloadState) jsonModel, jsonObject);
    }

    private static void parseApkDownloadState(ApkDownloadState apkDownloadState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a missing entry resets the
        // field to 0 rather than keeping its earlier value.
        apkDownloadState.status = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 19));
        apkDownloadState.progress = jsonObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 116));
    }

    private static JSONObject buildApkDownloadStateJson(ApkDownloadState apkDownloadState, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped, so a state with status 0 and progress 5 produces an object
        // holding only the progress entry. Zero is also what the reader yields for an absent key.
        if (apkDownloadState.status != 0) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[]{}, 70), apkDownloadState.status);
        }
        if (apkDownloadState.progress != 0) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[]{}, 102), apkDownloadState.progress);
        }
        return jsonObject;
    }
}
