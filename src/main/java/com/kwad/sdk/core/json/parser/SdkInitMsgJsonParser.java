/*
 * Converts an SDKInitMsg, which holds two durations, a status, an error text and several int
 * counters, to and from a JSONObject. The public JsonParser methods cast the model to SDKInitMsg
 * and pass it to parseFields or buildJson. Parsing overwrites every field: a missing number
 * becomes 0 and a missing or null error text becomes an empty string. The status is the exception,
 * because its default comes from parsing decoded text with new Integer. That call runs on every
 * parse, even when the key is present, and throws NumberFormatException if the text is not an
 * integer.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strguard.runtime.text.codec.impl.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SDKInitMsg) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((SDKInitMsg) jsonModel, jSONObject);
    }

    /**
     * A null object leaves every field of the message as it was.
     */
    private static void parseFields(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0L for a missing key, so both durations fall back to 0 and buildJson
        // will then omit them.
        sDKInitMsg.launchIntervalTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 71));
        sDKInitMsg.totalDurationTime =
                jSONObject.optLong(ByteStrings.decode(new byte[]{}, 238));
        // the default status is itself stored as an encoded number string
        sDKInitMsg.initStatus = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 136),
                new Integer(StringDecoder.decode(new byte[]{}, 154)).intValue());
        sDKInitMsg.errorReason =
                jSONObject.optString(StringDecoder.decode(new byte[]{}, 196));
        // optString gives a JSON null back as the text "null". This resets it to empty so
        // buildJson skips the error text.
        if (JSONObject.NULL
                .toString()
                .equals(sDKInitMsg.errorReason)) {
            sDKInitMsg.errorReason = "";
        }
        // The counters below default to 0 when their keys are absent, and buildJson leaves a 0
        // counter out.
        sDKInitMsg.initCount = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 129));
        sDKInitMsg.initProcess = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 146));
        sDKInitMsg.initThread = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 38));
        sDKInitMsg.intDynamicSDK = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 70));
        sDKInitMsg.intBuildNumber = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 210));
    }

    /**
     * Fills the given object, or a new one when null, and returns it. Keys already in the object
     * stay unless one of the fields here overwrites them.
     */
    private static JSONObject buildJson(SDKInitMsg sDKInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (sDKInitMsg.launchIntervalTime != 0L) {
            JsonUtils.putValue(
                    jSONObject,
                    ByteStrings.decode(new byte[]{}, 135),
                    sDKInitMsg.launchIntervalTime);
        }
        if (sDKInitMsg.totalDurationTime != 0L) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 213),
                    sDKInitMsg.totalDurationTime);
        }
        // initStatus has no zero check, so a status of 0 is still written. Every other numeric
        // field is omitted when it is 0.
        JsonUtils.putValue(
                jSONObject, ByteStrings.decode(new byte[]{}, 193), sDKInitMsg.initStatus);
        // An error text that is null or empty is skipped, in line with parseFields turning a
        // missing or null value into an empty string.
        if (sDKInitMsg.errorReason != null && !sDKInitMsg.errorReason.equals("")) {
            JsonUtils.putValue(
                    jSONObject,
                    ByteStrings.decode(new byte[]{}, 165),
                    sDKInitMsg.errorReason);
        }
        if (sDKInitMsg.initCount != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(new byte[]{}, 128),
                    sDKInitMsg.initCount);
        }
        if (sDKInitMsg.initProcess != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{}, 89),
                    sDKInitMsg.initProcess);
        }
        if (sDKInitMsg.initThread != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{}, 251),
                    sDKInitMsg.initThread);
        }
        if (sDKInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{}, 107),
                    sDKInitMsg.intDynamicSDK);
        }
        if (sDKInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{}, 118),
                    sDKInitMsg.intBuildNumber);
        }
        return jSONObject;
    }
}
