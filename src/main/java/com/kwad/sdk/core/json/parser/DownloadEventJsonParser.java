/*
 * Converts a DownloadEvent to and from a JSONObject. The event has five string fields (url,
 * referer, download id, session id, app name), three long times and int status, retry and
 * error-code values. The reader applies optX defaults ("" for strings, 0 for numbers) and maps
 * JSON null strings to "". The writer emits a key only when its value differs from that default,
 * so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.commercial.download.DownloadEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class DownloadEventJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not a DownloadEvent.
        readFields((DownloadEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((DownloadEvent) jsonModel, jSONObject);
    }

    private static void readFields(DownloadEvent downloadEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null source every field of the event keeps its previous value.
            return;
        }
        // optInt gives 0 when the key is missing or not numeric.
        downloadEvent.status = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 40));
        // A missing key yields "" from optString, and a JSON null is turned into "" below, so url
        // is never null after a read.
        downloadEvent.url = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 192));
        // optString returns the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(downloadEvent.url)) {
            downloadEvent.url = "";
        }
        downloadEvent.referer = jSONObject.optString(StringDecoder.decode(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(downloadEvent.referer)) {
            downloadEvent.referer = "";
        }
        downloadEvent.downloadId = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(downloadEvent.downloadId)) {
            downloadEvent.downloadId = "";
        }
        downloadEvent.sessionId = jSONObject.optString(StringCipher.decrypt(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(downloadEvent.sessionId)) {
            downloadEvent.sessionId = "";
        }
        downloadEvent.appName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(downloadEvent.appName)) {
            downloadEvent.appName = "";
        }
        // optLong returns 0 for missing keys; the three times are read independently, and nothing
        // checks how they relate to each other.
        downloadEvent.beginTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 171));
        downloadEvent.downloadTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 126));
        downloadEvent.finishTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 85));
        downloadEvent.retries = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 196));
        downloadEvent.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
    }

    private static JSONObject writeFields(DownloadEvent downloadEvent, JSONObject jSONObject) {
        // The target is filled in place and returned; null means a fresh object is made.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each number is written only when non-zero; for example retries 0 and errorCode 3 produce
        // an errorCode key but no retries key, so a real zero cannot be told apart from an absent
        // value.
        if (downloadEvent.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), downloadEvent.status);
        }
        String str = downloadEvent.url;
        // Null and empty strings are omitted, matching the "" a later read would produce.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 201), downloadEvent.url);
        }
        String str2 = downloadEvent.referer;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 225), downloadEvent.referer);
        }
        String str3 = downloadEvent.downloadId;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 142), downloadEvent.downloadId);
        }
        String str4 = downloadEvent.sessionId;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 204), downloadEvent.sessionId);
        }
        String str5 = downloadEvent.appName;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 146), downloadEvent.appName);
        }
        // The long is compared with the int literal 0 after widening, so any non-zero time,
        // including a negative one, is written.
        if (downloadEvent.beginTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 216), downloadEvent.beginTime);
        }
        if (downloadEvent.downloadTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 51), downloadEvent.downloadTime);
        }
        if (downloadEvent.finishTime != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 11), downloadEvent.finishTime);
        }
        if (downloadEvent.retries != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 151), downloadEvent.retries);
        }
        if (downloadEvent.errorCode != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 169), downloadEvent.errorCode);
        }
        return jSONObject;
    }
}
