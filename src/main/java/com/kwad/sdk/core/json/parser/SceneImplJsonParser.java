/*
 * Maps a SceneImpl to and from a JSONObject. Scalar ids, counts, sizes, rates and strings are read
 * with the org.json opt getters. Four nested models (urlPackage, mKsAdLabel, splashExtraData,
 * nativeAdExtraData) are created anew and given their own sub-objects to parse. Writing reverses
 * this: scalars are emitted only when non-zero or non-empty, but the nested models are passed to
 * JsonUtils.putModel on every call. The caller's JSONObject is filled in place, or a new one is
 * made when null is passed.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;

import org.json.JSONObject;

import protection.strings.runtime.codec.impl.StringCodec;

public final class SceneImplJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseScene((SceneImpl) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonScene((SceneImpl) model, jSONObject);
    }

    private static void parseScene(SceneImpl sceneImpl, JSONObject jSONObject) {
        // With a null source, every field keeps its current value, including the existing nested
        // models.
        if (jSONObject == null) {
            return;
        }
        // Each parse discards the previous urlPackage, even when the key is absent. In that case
        // optJSONObject hands null to URLPackage.parseJson.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 239)));
        // optLong and optInt return 0 for missing or non-numeric values. For example, a scene
        // object without width or height leaves both at 0.
        sceneImpl.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 55));
        sceneImpl.entryScene = jSONObject.optLong(StringCodec.decode(new byte[]{}, 104));
        sceneImpl.adNum = jSONObject.optInt(StringCodec.decode(new byte[]{}, 112));
        sceneImpl.action = jSONObject.optInt(StringCodec.decode(new byte[]{}, 206));
        sceneImpl.width = jSONObject.optInt(StringCodec.decode(new byte[]{}, 57));
        sceneImpl.height = jSONObject.optInt(StringCodec.decode(new byte[]{}, 219));
        sceneImpl.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 203));
        sceneImpl.screenOrientation = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 78));
        // The label, splash and native extra-data models follow the same pattern: a fresh
        // instance, then a parse of whatever optJSONObject returns for its key.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 72)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 216)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(StringCodec.decode(new byte[]{}, 243)));
        sceneImpl.promoteId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 105));
        // An explicit JSON null comes back from optString as "null" and is normalized to "". For
        // example, a null promoteId value gives promoteId "". The following string fields repeat
        // this check.
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jSONObject.optString(StringDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        // Both rate fields are read as longs, with 0 when absent.
        sceneImpl.userCommRateBuying = jSONObject.optLong(StringCodec.decode(new byte[]{}, 117));
        sceneImpl.userCommRateSharing = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 54));
        sceneImpl.backUrl = jSONObject.optString(StringCodec.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        // bidResponse and bidResponseV2 are kept as raw strings with no parsing here, and get the
        // same null-to-empty treatment.
        sceneImpl.bidResponse = jSONObject.optString(StringCodec.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    private static JSONObject toJsonScene(SceneImpl sceneImpl, JSONObject jSONObject) {
        // When a target object is supplied, it is mutated and returned as the same instance.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // putModel is called with no null or emptiness check, unlike the scalar fields. What it
        // writes for a null or empty model is decided inside JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 217), sceneImpl.urlPackage);
        // Zero counts as unset. A posId of 0 is omitted, so in the output a scene with posId 0 and
        // one never given a posId look identical.
        if (sceneImpl.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 121), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 51), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 6), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 47), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 118), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), sceneImpl.screenOrientation);
        }
        // The remaining three nested models are also written unconditionally.
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 147), sceneImpl.mKsAdLabel);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 102), sceneImpl.splashExtraData);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject, StringCodec.decode(new byte[]{}, 237), sceneImpl.nativeAdExtraData);
        // String fields are written only when non-null and non-empty, which matches the "" that
        // parsing stores for null or missing values.
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 69), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 28), sceneImpl.comment);
        }
        // The long rate fields follow the same omit-when-zero rule as the int fields.
        if (sceneImpl.userCommRateBuying != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 5), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 101), sceneImpl.bidResponse);
        }
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 237), sceneImpl.bidResponseV2);
        }
        return jSONObject;
    }
}
