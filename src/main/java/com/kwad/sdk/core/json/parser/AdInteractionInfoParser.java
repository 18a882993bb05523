/*
 * Converts an AdMatrixInfo.AdInteractionInfo model to and from a JSONObject, following the same
 * cast-and-delegate pattern. Parsing reads the plain numbers and the flag with opt* lookups, some
 * with fallbacks parsed from decoded strings. It then builds four fresh nested models (shake,
 * rotate, slide, action bar) and lets each parse its own sub-object. Writing emits the plain
 * fields, some only when non-default, and adds each nested model through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.decoding.runtime.support.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class AdInteractionInfoParser implements JsonParser {
    @Override
    public final void parseJson( JsonModel jsonModel,  JSONObject jsonObject) {
        applyInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson( JsonModel jsonModel,  JSONObject jsonObject) {
        return buildInteractionJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    private static void applyInteractionInfo( final AdMatrixInfo.AdInteractionInfo interactionInfo,  final JSONObject json) {
        // A null source leaves every field, including the existing nested objects, unchanged.
        if (json == null) {
            return;
        }
        interactionInfo.interactiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 181));
        // The fallback is parsed from a decoded string on each call; a non-numeric value would
        // throw NumberFormatException.
        interactionInfo.interactivityDefaultStyle = json.optInt(StringDecoder.decode(new byte[]{}, 149), Integer.parseInt(StringDecoder.decode(new byte[]{}, 218)));
        interactionInfo.isMediaDisable = json.optBoolean(StringDecoder.decode(new byte[]{}, 149));
        // The default time is a long, so the fallback goes through Long.parseLong rather than
        // Integer.parseInt.
        interactionInfo.switchDefaultTime = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 156), Long.parseLong(SecondaryStringDecoder.decode(new byte[]{}, 89)));
        // Each nested model is replaced on every parse even when its sub-object is absent;
        // optJSONObject then yields null, and that null is what the nested parseJson receives.
        interactionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        interactionInfo.shakeInfo.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 72)));
        interactionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        interactionInfo.rotateInfo.parseJson(json.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 240)));
        interactionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        interactionInfo.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 33)));
        interactionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        interactionInfo.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 194)));
        // The timeout fallback is taken from the same decoded index as the default-style fallback,
        // parsed here as a long.
        interactionInfo.tkDefaultTimeout = json.optLong(SecondaryStringDecoder.decode(new byte[]{}, 108), Long.parseLong(StringDecoder.decode(new byte[]{}, 218)));
    }

    private static JSONObject buildInteractionJson( final AdMatrixInfo.AdInteractionInfo interactionInfo,  JSONObject json) {
        // Without a target a new object is created; otherwise the given one is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero style is omitted, matching what optInt returns for a missing key.
        if (interactionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), interactionInfo.interactiveStyle);
        }
        // The default style, switch time and timeout are written even when zero, unlike the
        // guarded fields.
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 98), interactionInfo.interactivityDefaultStyle);
        if (interactionInfo.isMediaDisable) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 172), interactionInfo.isMediaDisable);
        }
        JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 87), interactionInfo.switchDefaultTime);
        // Each nested model is written as its own entry through putJsonModel, in the same order in
        // which parsing builds them.
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 211), interactionInfo.shakeInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 125), interactionInfo.rotateInfo);
        JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 210), interactionInfo.slideInfo);
        JsonUtils.putJsonModel(json, SecondaryStringDecoder.decode(new byte[]{}, 178), interactionInfo.splashActionBarInfo);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), interactionInfo.tkDefaultTimeout);
        return json;
    }
}
