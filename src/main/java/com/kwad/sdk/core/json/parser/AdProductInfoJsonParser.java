/*
 * Maps AdProductInfo to and from a JSONObject, with the two interface methods casting the model
 * and calling private static helpers. Parsing reads six text fields and normalises missing values
 * and JSON nulls to empty strings. It builds a fresh CouponInfo list from an array and a fresh
 * SpikeInfo from a nested object. Writing drops any empty or null text field, while the coupon
 * list and spike info are always passed on to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;

import java.util.ArrayList;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdProductInfo} from and to JSON.
 */
public final class AdProductInfoJsonParser implements JsonParser {
    private static void parseFields(AdProductInfo adProductInfo, JSONObject jsonObject) {
        // Null input returns at once, leaving every field, including couponList and seckillInfo,
        // untouched.
        if (jsonObject == null) {
            return;
        }
        adProductInfo.icon = jsonObject.optString(TextDecoder.decode(new byte[]{}, 118));
        // optString returns "" for a missing key but the text "null" for a JSON null, so both end
        // up as "". The same pattern is used for each text field below.
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jsonObject.optString(TextDecoder.decode(new byte[]{}, 180));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jsonObject.optString(TextDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jsonObject.optString(TextDecoder.decode(new byte[]{}, 36));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // A new list replaces any old one, so coupons do not pile up over repeated parses. An
        // absent or non-array value leaves the list empty.
        adProductInfo.couponList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(TextDecoder.decode(new byte[]{}, 79));
        if (jsonArray != null) {
            // Each index adds exactly one CouponInfo, so an array of two entries gives two
            // coupons. This holds even when an entry is not an object and optJSONObject passes
            // null to its parseJson.
            for (int i = 0; i < jsonArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(jsonArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jsonObject.optString(TextDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jsonObject.optString(StringDecoder.decode(new byte[]{}, 91));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // seckillInfo is set to a new object even when the nested JSON object is absent.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 16)));
    }

    private static JSONObject buildJson(AdProductInfo adProductInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String icon = adProductInfo.icon;
        // The null check comes first so an unset field is skipped without a NullPointerException.
        // An empty string is skipped too, matching what parseFields stores for a missing key.
        if (icon != null && !icon.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 195), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 97), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 208), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 254), adProductInfo.originPrice);
        }
        // Unlike the text fields, the coupon list is written without an emptiness check.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 203), adProductInfo.couponList);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 109), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 148), adProductInfo.rating);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, TextDecoder.decode(new byte[]{}, 85), adProductInfo.seckillInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException when handed a model of another type.
        parseFields((AdProductInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdProductInfo) jsonModel, jsonObject);
    }
}
