// Stand-in for the bundled ad SDK's commercial (telemetry) event builder: every setting is kept in one JSON
// record that CommercialReport records.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommercialEventBuilder {
    public final JSONObject record = new JSONObject();
    public double sampleRate = 1.0;

    public static CommercialEventBuilder create() {
        return new CommercialEventBuilder();
    }

    public CommercialEventBuilder setCategory(String category) {
        return put("category", category);
    }

    public CommercialEventBuilder setEventName(String name) {
        return put("eventName", name);
    }

    public CommercialEventBuilder setSampleRate(double rate) {
        sampleRate = rate;
        return put("sampleRate", rate);
    }

    public CommercialEventBuilder setRatio(double ratio) {
        return setSampleRate(ratio);
    }

    public CommercialEventBuilder setReportParams(ReportParams params) {
        return put("params", params == null ? null : params.toJson());
    }

    public CommercialEventBuilder setParams(ReportParams params) {
        return setReportParams(params);
    }

    public CommercialEventBuilder setSecondarySampleRate(double rate) {
        return put("secondarySampleRate", rate);
    }

    public CommercialEventBuilder setLevel(String level) {
        return put("level", level);
    }

    public CommercialEventBuilder setTags(String primary, String secondary) {
        put("tag", primary);
        return put("subTag", secondary);
    }

    public CommercialEventBuilder setEventKeys(String primary, String secondary) {
        return setTags(primary, secondary);
    }

    public CommercialEventBuilder setAction(String primary, String secondary) {
        put("action", primary);
        return put("subAction", secondary);
    }

    public CommercialEventBuilder setKeyValue(String key, Object value) {
        return put(key, value);
    }

    public CommercialEventBuilder setEvent(JsonModel event) {
        return put("msg", event == null ? null : event.toJson());
    }

    public CommercialEventBuilder setEventData(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder setMessage(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder setMsg(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder build(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder setInfo(JsonModel event) {
        return setEvent(event);
    }

    public CommercialEventBuilder setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType type) {
        return put("businessType", type == null ? null : type.name());
    }

    public CommercialEventBuilder setReportType(com.kwai.adclient.kscommerciallogger.model.ReportType type) {
        return put("reportType", type == null ? null : type.name());
    }

    private CommercialEventBuilder put(String key, Object value) {
        try {
            record.put(key, value);
        } catch (JSONException ignored) {
            // key is never null
        }
        return this;
    }
}
