/*
 * Maps an InterstitialReportInfo, a flat set of status, type, timing, size, id, url, click and
 * visibility fields, to and from a JSONObject. parseJson copies every field with the typed opt
 * getter matching its Java type. writeJson adds a key only when the field differs from its zero or
 * empty default. The public JsonParser overrides only cast the generic model and delegate, so each
 * field is handled in one place per direction.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not an InterstitialReportInfo.
        parseJson((InterstitialReportInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((InterstitialReportInfo) model, jSONObject);
    }

    private static void parseJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        // A null object returns before any field is touched, so earlier values survive.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong give 0 for a missing key or a value that is not a number. A
        // fractional number is truncated, so 3.7 would be read as 3.
        interstitialReportInfo.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 70));
        interstitialReportInfo.type = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 219));
        // The times, durations and sizes are read as longs, so values beyond the int range are
        // kept whole.
        interstitialReportInfo.loadDataTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 138));
        interstitialReportInfo.renderDuration = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 103));
        interstitialReportInfo.renderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 159));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 211));
        interstitialReportInfo.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 126));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 176));
        interstitialReportInfo.downloadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 222));
        interstitialReportInfo.downloadSize = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 67));
        interstitialReportInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 127));
        // A JSON null, which optString renders as "null", becomes "" here.
        interstitialReportInfo.videoUrl = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 123));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 43));
        // abParams gets the same null-to-empty handling as videoUrl.
        interstitialReportInfo.abParams = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        // The four click and action fields are stored as longs and read with optLong, even though
        // they are type codes.
        interstitialReportInfo.actionType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 105));
        interstitialReportInfo.callbackType = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 231));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 169));
        interstitialReportInfo.itemClickType = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 203));
        // A missing visiblePercent reads as NaN, not 0, unlike the integer fields above.
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 65));
    }

    private static JSONObject writeJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        // A null target gets a new object; otherwise keys are added to the caller's object and it
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every numeric field below is written only when non-zero. Reading the result back
        // restores each omitted integer field as 0.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 70), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 211), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            // The long fields use the same non-zero test as the int fields above, so a duration of
            // 0 is treated as unset.
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 215), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 69), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 86), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 21), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 57), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 52), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            // creativeId is a long, so ids larger than the int range are written unchanged.
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), interstitialReportInfo.creativeId);
        }
        String str = interstitialReportInfo.videoUrl;
        // A null or empty videoUrl is left out and reads back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 229), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), interstitialReportInfo.playStartedDuration);
        }
        String str2 = interstitialReportInfo.abParams;
        // abParams is likewise omitted when null or empty.
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 114), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            // The long-valued type codes from actionType to itemClickType are written only when
            // non-zero.
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 50), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 61), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 54), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 1), interstitialReportInfo.itemClickType);
        }
        // Only an exact 0.0 is skipped; any other double, including a very small percentage, is
        // written.
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 123), interstitialReportInfo.visiblePercent);
        }
        return jSONObject;
    }
}
