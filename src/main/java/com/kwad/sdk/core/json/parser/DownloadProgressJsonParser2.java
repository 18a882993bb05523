/*
 * Copies an ApDownloadInfo's progress, status, byte counts and speed to and from a JSONObject.
 * parseJson reads each field with the matching typed opt getter, so a missing or mistyped key
 * falls back to that getter's default. writeJson adds a key only for a non-zero field. The public
 * overrides cast the generic model and delegate to these two helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.ApkStatusHandler.ApDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class DownloadProgressJsonParser2 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not an ApDownloadInfo.
        parseJson((ApDownloadInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((ApDownloadInfo) model, jSONObject);
    }

    private static void parseJson(ApDownloadInfo apDownloadInfo, JSONObject jSONObject) {
        // With no object, every existing field value is kept.
        if (jSONObject == null) {
            return;
        }
        // optDouble yields NaN, not 0, for a missing or non-numeric key, while the optInt and
        // optLong reads below yield 0.
        apDownloadInfo.progress = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 177));
        apDownloadInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
        apDownloadInfo.totalBytes = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 118));
        // soFarBytes and totalBytes are read independently, and nothing here checks that one is
        // within the other.
        apDownloadInfo.soFarBytes = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 245));
        apDownloadInfo.speed = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 14));
    }

    private static JSONObject writeJson(ApDownloadInfo apDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise keys are added to the caller's object.
            jSONObject = new JSONObject();
        }
        // Zero fields are left out. Read back through parseJson, status, totalBytes and soFarBytes
        // return as 0, but progress and speed return as NaN.
        if (apDownloadInfo.progress != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), apDownloadInfo.progress);
        }
        if (apDownloadInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), apDownloadInfo.status);
        }
        if (apDownloadInfo.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 46), apDownloadInfo.totalBytes);
        }
        if (apDownloadInfo.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), apDownloadInfo.soFarBytes);
        }
        if (apDownloadInfo.speed != 0.0d) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 197), apDownloadInfo.speed);
        }
        return jSONObject;
    }
}
