/*
 * Maps an AdInfo.AdMaterialInfo.MaterialFeature to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to private static read and write helpers. The reader fills fourteen
 * fields of int, long and string type in one fixed pass, normalizing the text "null" in each
 * string to "". The writer covers the same fields in the same order and includes each one only
 * when it holds a non-default value. As a result, zeros, nulls and empty strings never appear in
 * the output and come back as 0 or "" when read.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.cipher.core.StringCipher;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other class throws ClassCastException here.
        readMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, jsonObject);
    }

    private static void readMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        // A null source leaves every field as it was. Otherwise all fourteen fields are assigned,
        // so absent keys reset earlier values to 0 or "".
        if (jsonObject != null) {
            materialFeature.featureType = jsonObject.optInt(StringCipher.decrypt(new byte[0], 19));
            materialFeature.materialUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 207));
            // optString yields "null" for a JSON null, and this check turns that text into "", as
            // it does a literal "null" string.
            if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
                materialFeature.materialUrl = "";
            }
            // The photo id is read as a long, and a missing or non-numeric value gives 0.
            materialFeature.photoId = jsonObject.optLong(StringDecoder.decode(new byte[0], 86));
            materialFeature.coverUrl = jsonObject.optString(StringCipher.decrypt(new byte[0], 8));
            if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
                materialFeature.coverUrl = "";
            }
            // Duration and the two video dimensions below are ints, so optInt truncates a
            // fractional number in the JSON rather than rejecting it.
            materialFeature.videoDuration = jsonObject.optInt(StringDecoder.decode(new byte[0], 146));
            materialFeature.firstFrame = jsonObject.optString(StringCipher.decrypt(new byte[0], 253));
            if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
                materialFeature.firstFrame = "";
            }
            materialFeature.blurBackgroundUrl = jsonObject.optString(StringCipher.decrypt(new byte[0], 150));
            if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
                materialFeature.blurBackgroundUrl = "";
            }
            materialFeature.webpCoverUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 150));
            if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
                materialFeature.webpCoverUrl = "";
            }
            materialFeature.videoWidth = jsonObject.optInt(StringCipher.decrypt(new byte[0], 243));
            materialFeature.videoHeight = jsonObject.optInt(StringCipher.decrypt(new byte[0], 176));
            // The counts are longs, so values above the int range are kept.
            materialFeature.likeCount = jsonObject.optLong(StringDecoder.decode(new byte[0], 154));
            materialFeature.commentCount = jsonObject.optLong(StringDecoder.decode(new byte[0], 85));
            materialFeature.source = jsonObject.optInt(StringCipher.decrypt(new byte[0], 68));
            materialFeature.ruleId = jsonObject.optString(StringCipher.decrypt(new byte[0], 132));
            if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
                materialFeature.ruleId = "";
            }
        }
    }

    private static JSONObject writeMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject jsonObject) {
        // A null target yields a new object, and the caller must use the returned one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each block below writes its field only if it is not 0, null or empty. The output
        // therefore holds only set fields, and the reader restores the skipped ones as 0 or "".
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 184), materialFeature.featureType);
        }
        // Null and "" are treated alike, so a null URL in the model reads back as "" rather than
        // null.
        if (!(materialFeature.materialUrl == null || materialFeature.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 152), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 32), materialFeature.photoId);
        }
        if (!(materialFeature.coverUrl == null || materialFeature.coverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 199), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 77), materialFeature.videoDuration);
        }
        if (!(materialFeature.firstFrame == null || materialFeature.firstFrame.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 195), materialFeature.firstFrame);
        }
        if (!(materialFeature.blurBackgroundUrl == null || materialFeature.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 89), materialFeature.blurBackgroundUrl);
        }
        if (!(materialFeature.webpCoverUrl == null || materialFeature.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 127), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 206), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 145), materialFeature.videoHeight);
        }
        // Zero counts are omitted just like unset ones, so a real count of 0 and a missing count
        // cannot be told apart in the output.
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 117), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 102), materialFeature.commentCount);
        }
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[0], 213), materialFeature.source);
        }
        if (!(materialFeature.ruleId == null || materialFeature.ruleId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 118), materialFeature.ruleId);
        }
        return jsonObject;
    }
}
