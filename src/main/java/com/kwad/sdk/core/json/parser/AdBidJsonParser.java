/*
 * Copies an AdBid's two long amounts, one int amount and two strings between the model and a
 * JSONObject, in both directions. parseJson and toJson cast the generic model to AdBid and hand
 * off to private static helpers, which share no state. Reading overwrites all five fields using
 * org.json defaults. Writing adds only the fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class AdBidJsonParser
implements JsonParser {
    private static void parseAdBidJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each key comes from a decoder call. An absent or non-numeric value reads as 0 through
        // optLong and optInt.
        adBid.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 160));
        adBid.ecpm = json.optLong(TextDecoder.decode(new byte[]{}, 36));
        adBid.bidEcpm = json.optInt(StringDecoder.decode(new byte[]{}, 25));
        adBid.winNoticeUrl = json.optString(TextDecoder.decode(new byte[]{}, 97));
        // optString renders a JSON null as the text of JSONObject.NULL. That text is mapped to an
        // empty string, so callers see the same empty value whether the key was null or missing.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = json.optString(TextDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject buildAdBidJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero, null and empty values are left out. For example, ecpm 0 writes no key, and 0 is
        // also what optLong returns for an absent key.
        if (adBid.creativeId != 0L) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 136), adBid.creativeId);
        }
        if (adBid.ecpm != 0L) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 184), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 213), adBid.bidEcpm);
        }
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 234), adBid.materialId);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdBidJsonParser.parseAdBidJson((AdBid) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return AdBidJsonParser.buildAdBidJson((AdBid) model, json);
    }
}
