/*
 * Converts a ReportInfo's single id string to and from a JSONObject. parseJson and toJson cast the
 * model and pass it to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ReportInfo) jsonModel, jsonObject);
    }

    private static void readFields(ReportInfo reportInfo, JSONObject jsonObject) {
        // A null source leaves the id untouched. Otherwise a missing key or a JSON null sets it to
        // an empty string.
        if (jsonObject != null) {
            reportInfo.id = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 209));
            if (JSONObject.NULL.toString().equals(reportInfo.id)) {
                reportInfo.id = "";
            }
        }
    }

    private static JSONObject writeFields(ReportInfo reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty id is left out. The object passed in, or a new one, is returned.
        if (!(reportInfo.id == null || reportInfo.id.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 15), reportInfo.id);
        }
        return jsonObject;
    }
}
