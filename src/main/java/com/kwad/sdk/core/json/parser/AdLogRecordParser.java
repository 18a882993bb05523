/*
 * Maps an ad log record's status codes, retry count, error details, source, timestamp and force
 * flag to and from a JSON object. Reading uses optInt, optLong, optString and optBoolean, so
 * missing keys give 0, 0L, an empty string and false. Writing mirrors that by omitting every field
 * that holds its zero value, so a record holding only those values produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.report.AdLogRecord;
import com.kwad.sdk.utils.JsonUtils;

import strings.guard.codec.text.runtime.TextDecoder;

import org.json.JSONObject;

public final class AdLogRecordParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        parseRecord((AdLogRecord) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeRecord((AdLogRecord) model, object);
    }

    private static void parseRecord(AdLogRecord record, JSONObject object) {
        // A null object leaves every field of the record unchanged.
        if (object == null) {
            return;
        }
        record.status = object.optInt(TextDecoder.decode(new byte[]{}, 73));
        record.logType = object.optInt(TextDecoder.decode(new byte[]{}, 254));
        record.retryCount = object.optInt(TextDecoder.decode(new byte[]{}, 25));
        record.errorCode = object.optInt(TextDecoder.decode(new byte[]{}, 83));
        record.errorMsg = object.optString(TextDecoder.decode(new byte[]{}, 234));
        // optString yields "null" for a JSON null, and it is normalised to empty so writeRecord
        // later skips the message.
        if (JSONObject.NULL.toString().equals(record.errorMsg)) {
            record.errorMsg = "";
        }
        record.sourceType = object.optInt(StringDecoder.decode(new byte[]{}, 100));
        record.subStatus = object.optInt(StringDecoder.decode(new byte[]{}, 26));
        // timestamp is the only long field here. optLong keeps values outside the int range, which
        // optInt would truncate.
        record.timestamp = object.optLong(StringDecoder.decode(new byte[]{}, 40));
        record.forceReport = object.optBoolean(StringDecoder.decode(new byte[]{}, 24));
    }

    private static JSONObject writeRecord(AdLogRecord record, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        int status = record.status;
        if (status != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 99), status);
        }
        int logType = record.logType;
        if (logType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 50), logType);
        }
        int retryCount = record.retryCount;
        if (retryCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 155), retryCount);
        }
        int errorCode = record.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 69), errorCode);
        }
        String errorMsg = record.errorMsg;
        // This is the same null-or-empty test as the other string fields, written as a negation:
        // the message is stored only when it is neither null nor empty.
        if (!(errorMsg == null || errorMsg.equals(""))) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 12), record.errorMsg);
        }
        int sourceType = record.sourceType;
        if (sourceType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 215), sourceType);
        }
        int subStatus = record.subStatus;
        if (subStatus != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 3), subStatus);
        }
        long timestamp = record.timestamp;
        if (timestamp != 0) {
            JsonUtils.putValue(object, TextDecoder.decode(new byte[]{}, 11), timestamp);
        }
        // false is omitted because optBoolean already returns false for an absent key.
        if (record.forceReport) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 209), record.forceReport);
        }
        return object;
    }
}
