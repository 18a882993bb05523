/*
 * Reads and writes the cardSwitch and showTime fields of AdMatrixInfo.InstalledActivateInfo
 * through a JSONObject. parseJson and toJson cast the model and hand it to readFields and
 * writeFields. Default values are omitted on write and restored by the opt* defaults on read, so
 * an empty object stands for a model with cardSwitch false and showTime 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        AdMatrixInfo.InstalledActivateInfo installedActivateInfo2 = installedActivateInfo;
        // A null source makes the call a no-op, so earlier field values survive.
        if (jSONObject == null) {
            return;
        }
        // optBoolean returns false for a missing or non-boolean value, and optLong on the next
        // line returns 0 in the same cases.
        installedActivateInfo2.cardSwitch = jSONObject.optBoolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 71));
        installedActivateInfo2.showTime = jSONObject.optLong(com.chi.lp.StringDecoder.decode(new byte[]{}, 80));
    }

    private static JSONObject writeFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        AdMatrixInfo.InstalledActivateInfo installedActivateInfo2 = installedActivateInfo;
        JSONObject jSONObject2 = jSONObject;
        // A null target is replaced by a new JSONObject, which becomes the return value.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Only a true cardSwitch is written, and false is dropped.
        if (installedActivateInfo2.cardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 176), installedActivateInfo2.cardSwitch);
        }
        // showTime is written only when it is nonzero. For example, a showTime of 0 with
        // cardSwitch true yields a single entry.
        if (installedActivateInfo2.showTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 45),
                    installedActivateInfo2.showTime);
        }
        return jSONObject2;
    }
}
