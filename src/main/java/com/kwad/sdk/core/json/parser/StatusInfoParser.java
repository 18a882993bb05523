/*
 * Moves the fields of a ReportRecord (type, text, level, count, start time and end time) between
 * the model and a JSONObject. The JsonParser methods cast the model to ReportRecord and delegate
 * to static helpers, so another model type throws ClassCastException. Parsing uses opt calls, so
 * absent keys become 0 or "". Writing leaves out zero numbers and empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.ReportRecord;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.text.codec.StringCodec;

import org.json.JSONObject;

public final class StatusInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseStatusInfo((ReportRecord) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toStatusInfoJson((ReportRecord) jsonModel, json);
    }

    private static void parseStatusInfo(ReportRecord reportRecord, JSONObject json) {
        // A null object leaves the record untouched.
        if (json == null) {
            return;
        }
        reportRecord.type = json.optInt(StringCodec.decode(new byte[0], 254));
        reportRecord.text = json.optString(StringDecoder.decrypt(new byte[0], 22));
        // Text equal to "null" is normalised to "", so the writer below skips it.
        if (JSONObject.NULL.toString().equals(reportRecord.text)) {
            reportRecord.text = "";
        }
        reportRecord.level = json.optInt(StringCodec.decode(new byte[0], 59));
        reportRecord.count = json.optInt(StringDecoder.decrypt(new byte[0], 153));
        // Both times are read as long and kept as they are; nothing checks that startTime precedes
        // endTime.
        reportRecord.startTime = json.optLong(StringCodec.decode(new byte[0], 115));
        reportRecord.endTime = json.optLong(StringCodec.decode(new byte[0], 170));
    }

    private static JSONObject toStatusInfoJson(ReportRecord reportRecord, JSONObject json) {
        if (json == null) {
            // A fresh object is made only when none is supplied; otherwise keys are added to the
            // caller's object.
            json = new JSONObject();
        }
        int type = reportRecord.type;
        if (type != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 88), type);
        }
        String text = reportRecord.text;
        if (text != null && !text.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 9), reportRecord.text);
        }
        int level = reportRecord.level;
        if (level != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 97), level);
        }
        int count = reportRecord.count;
        if (count != 0) {
            JsonUtils.putValue(json, StringDecoder.decrypt(new byte[0], 193), count);
        }
        long startTime = reportRecord.startTime;
        if (startTime != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 50), startTime);
        }
        long endTime = reportRecord.endTime;
        if (endTime != 0) {
            // endTime is written independently of startTime, so a record with only one of them set
            // produces only that key.
            JsonUtils.putValue(json, StringCodec.decode(new byte[0], 27), endTime);
        }
        return json;
    }
}
