// Stand-in for the bundled ad SDK's report parameters: the ad slot and creative an event belongs to.
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportParams {
    public long posId;
    public long llsid;
    public int adStyle;

    public static ReportParams fromTemplate(AdTemplate adTemplate) {
        ReportParams params = new ReportParams();
        if (adTemplate != null) {
            params.posId = adTemplate.posId;
            params.llsid = adTemplate.llsid;
            params.adStyle = adTemplate.adStyle;
        }
        return params;
    }

    public static ReportParams fromAdTemplate(AdTemplate adTemplate) {
        return fromTemplate(adTemplate);
    }

    public static ReportParams fromAdStyle(int adStyle) {
        ReportParams params = new ReportParams();
        params.adStyle = adStyle;
        return params;
    }

    /** Server error codes are reported as they are. */
    public static int errorCode(int code) {
        return code;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("posId", posId).put("llsid", llsid).put("adStyle", adStyle);
        } catch (JSONException ignored) {
            // keys are never null
        }
        return json;
    }
}
