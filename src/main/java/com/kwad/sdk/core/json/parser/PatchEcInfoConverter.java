/*
 * Converts a PatchEcInfo model to and from org.json. parseJson and toJson cast the generic
 * JsonModel to PatchEcInfo and hand it to two private static helpers. Parsing reads nine string
 * fields and one int field, and turns a JSON null string value into an empty string. Building
 * writes a string only when it is non-empty and the int only when it is non-zero. In both
 * directions "", null and 0 count as absent, so a key missing on input is also missing on output.
 * Each key comes from a StringDecoder or TextDecoder call at the point of use, and no state is
 * kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;

import stringguard.runtime.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class PatchEcInfoConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel type, so this converter must
        // only be given PatchEcInfo instances.
        parsePatchEcInfo((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject json) {
        return buildPatchEcInfoJson((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, json);
    }

    /**
     * Fills the given model in place and returns nothing. With a null json it returns at once and
     * leaves every field as it was.
     */
    private static void parsePatchEcInfo(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key but can yield the text of JSONObject.NULL for a
        // JSON null value, so the check below maps that text back to "". A real string equal to
        // that text is cleared as well.
        patchEcInfo.strongStyleItemId = json.optString(StringDecoder.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = json.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = json.optString(TextDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = json.optString(TextDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = json.optString(TextDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = json.optString(TextDecoder.decode(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = json.optString(TextDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = json.optString(TextDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = json.optString(TextDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt gives 0 when the key is missing or the value is not numeric, so 0 doubles as "not
        // set". A numeric string such as "3" is coerced to 3.
        patchEcInfo.platformTypeCode = json.optInt(TextDecoder.decode(new byte[]{}, 190));
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a fresh one, and returns
     * whichever was used so the result can be nested or chained.
     */
    private static JSONObject buildPatchEcInfoJson(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Null and empty strings are skipped, mirroring the parser's "" default. A model parsed
        // from JSON without this key writes nothing back for it.
        if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 34), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 253), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 28), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (linkCode != null && !linkCode.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), patchEcInfo.linkCode);
        }
        // 0 is the optInt default, so it is left out. For example, 2 is written, while 0 leaves
        // the key absent.
        if (patchEcInfo.platformTypeCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), patchEcInfo.platformTypeCode);
        }
        return json;
    }
}
