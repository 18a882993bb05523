/*
 * Copies an error record between a BlockErrorInfo model and a JSONObject: parseJson reads two
 * strings and two flags out of the object, and toJson writes them back but leaves out empty
 * strings and false flags. Each key is produced at run time by a decode call. The keys used for
 * reading are fetched by separate calls from those used for writing.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class BlockErrorParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast comes before the null check, so a model of another type fails with
        // ClassCastException even when jsonObject is null.
        BlockErrorInfo blockErrorInfo = (BlockErrorInfo) jsonModel;
        // A null object leaves every field of the model as it was.
        if (jsonObject == null) {
            return;
        }
        blockErrorInfo.errorType = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 210));
        // optString returns a JSON null as the text "null"; this maps that, and any literal "null"
        // string, to an empty string.
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorType)) {
            blockErrorInfo.errorType = "";
        }
        blockErrorInfo.errorMsg = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(blockErrorInfo.errorMsg)) {
            blockErrorInfo.errorMsg = "";
        }
        // A missing or non-boolean value reads as false.
        blockErrorInfo.enabled = jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 215));
        blockErrorInfo.reported = jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 28));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        BlockErrorInfo blockErrorInfo = (BlockErrorInfo) jsonModel;
        // Without a target object a new one is made. Otherwise the fields are added to the
        // caller's object, which is also what is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String errorType = blockErrorInfo.errorType;
        if (errorType != null && !errorType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 199), blockErrorInfo.errorType);
        }
        String errorMsg = blockErrorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), blockErrorInfo.errorMsg);
        }
        // A false flag is not written, so a reader finds the key absent rather than false.
        if (blockErrorInfo.enabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 5), blockErrorInfo.enabled);
        }
        if (blockErrorInfo.reported) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 154), blockErrorInfo.reported);
        }
        return jsonObject;
    }
}
