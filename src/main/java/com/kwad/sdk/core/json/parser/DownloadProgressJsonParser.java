/*
 * Converts a DownloadProgress (percent, status, total bytes, bytes so far, speed) to and from
 * JSON. The reader uses optDouble, optInt and optLong. The writer skips any value equal to zero.
 * The two double fields differ from the others because optDouble's default for a missing key is
 * NaN rather than 0.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException for any model that is not a DownloadProgress.
        readFields((DownloadProgress) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((DownloadProgress) jsonModel, jSONObject);
    }

    private static void readFields(DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key, unlike optInt and optLong, which
        // return 0, so an absent percent or speed is read as NaN.
        downloadProgress.percent = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 213));
        downloadProgress.status = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 34));
        downloadProgress.totalBytes = jSONObject.optLong(StringCipher.decrypt(new byte[]{}, 183));
        downloadProgress.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 252));
        downloadProgress.speed = jSONObject.optDouble(StringCipher.decrypt(new byte[]{}, 245));
    }

    private static JSONObject writeFields(DownloadProgress downloadProgress, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The double is copied into a local before both the zero test and the put, so the same
        // value is tested and written.
        double d = downloadProgress.percent;
        // NaN compares unequal to 0.0, so a percent left as NaN by a read of a missing key passes
        // this test and reaches putValue.
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), d);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 213), downloadProgress.status);
        }
        // Byte counts are written only when non-zero; totalBytes 0 with soFarBytes 512 emits only
        // the soFarBytes key.
        if (downloadProgress.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 193), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), downloadProgress.soFarBytes);
        }
        double d2 = downloadProgress.speed;
        // Speed follows the same rule as percent: exactly 0.0 is omitted, and any other value, NaN
        // included, is written.
        if (d2 != 0.0d) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 221), d2);
        }
        return jSONObject;
    }
}
