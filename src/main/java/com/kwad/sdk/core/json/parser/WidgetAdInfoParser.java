/*
 * Maps a WidgetAdInfo, made of one icon string, five button labels and an integer type, to and
 * from a JSONObject. Labels are read with optString plus a fallback, so a missing label takes a
 * built-in default text and not an empty string. writeFields writes all five labels every time,
 * but skips the icon when it is empty and the type when it is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcodec.runtime.internal.bytes.decoder.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser {
    
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        WidgetAdInfo widgetAdInfo = (WidgetAdInfo) jsonModel;
        if (object == null) {
            return;
        }
        
        widgetAdInfo.widgetAdIcon = object.optString(
            StringDecoder.decrypt(new byte[]{}, 171));
        // Only the icon gets the null-text check; the labels below have no such step.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The second argument is returned when the entry is absent. After parsing a non-null
        // object, each label therefore holds either the JSON text or that fallback.
        widgetAdInfo.downloadStartLabel = object.optString(
            StringDecoder.decrypt(new byte[]{}, 169), new String(ByteStrings.decrypt(new byte[]{}, 71)));
        widgetAdInfo.downloadOngoingLabel = object.optString(
            ByteStrings.decrypt(new byte[]{}, 196), new String(StringDecoder.decrypt(new byte[]{}, 17)));
        widgetAdInfo.downloadResumeLabel = object.optString(
            StringDecoder.decrypt(new byte[]{}, 165), new String(ByteStrings.decrypt(new byte[]{}, 142)));
        widgetAdInfo.installAppLabel = object.optString(
            StringDecoder.decrypt(new byte[]{}, 193), new String(StringDecoder.decrypt(new byte[]{}, 183)));
        widgetAdInfo.openAppLabel = object.optString(
            StringDecoder.decrypt(new byte[]{}, 27), new String(StringDecoder.decrypt(new byte[]{}, 120)));
        // optInt gives 0 when the entry is missing or not numeric, and writeFields treats 0 as
        // unset.
        widgetAdInfo.type = object.optInt(StringDecoder.decrypt(new byte[]{}, 140));
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeFields((WidgetAdInfo) jsonModel, object);
    }
    
    private static JSONObject writeFields(WidgetAdInfo widgetAdInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (widgetAdInfo.widgetAdIcon != null && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(object, 
                StringDecoder.decrypt(new byte[]{},
                149), widgetAdInfo.widgetAdIcon);
        }
        // The labels are put without any empty check, so their entries appear in every output
        // object.
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 94), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 75), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 250), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 209), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(object, ByteStrings.decrypt(new byte[]{}, 143), widgetAdInfo.openAppLabel);
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(object, StringDecoder.decrypt(new byte[]{}, 49), widgetAdInfo.type);
        }
        return object;
    }
}
