/*
 * Maps AdInfo.DownloadSafeInfo to and from a JSONObject: app description strings, URLs, package
 * size, several boolean switches, a nested ComplianceInfo and a record number. parseJson and
 * toJson cast the generic JsonModel and delegate to the two static helpers. Every key comes from
 * one of the two decoder classes. Reading fills each field and turns the text "null" into an empty
 * string. Writing leaves out empty strings, a zero size and false switches, but it always writes
 * two booleans and the nested model. When no target object is supplied, it fills a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.codec.text.decode.TextDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseDownloadSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildDownloadSafeInfoJson((AdInfo.DownloadSafeInfo) jsonModel, jsonObject);
    }

    /**
     * Returns at once on null input, so every field keeps whatever value it held before.
     */
    private static void parseDownloadSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null value. This
        // check, repeated for every string field, makes both cases (and a literal "null" string)
        // end up as "".
        downloadSafeInfo.permissionInfo = jsonObject.optString(TextDecoder.decode(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jsonObject.optString(TextDecoder.decode(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // optLong returns 0 for an absent or non-numeric entry. Being a number, it needs no "null"
        // text check.
        downloadSafeInfo.packageSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 249));
        downloadSafeInfo.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 243));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // Without a fallback argument, optBoolean returns false when the key is missing or is not
        // a boolean.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 0));
        downloadSafeInfo.secWindowPopSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 187));
        // The fallback is built with new Boolean(String), which is true only when the decoded text
        // equals "true" ignoring case. It applies only when the key is missing or not a boolean.
        downloadSafeInfo.downloadPauseEnable = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 114), new Boolean(TextDecoder.decode(new byte[]{}, 238)).booleanValue());
        downloadSafeInfo.windowPopUrl = jsonObject.optString(TextDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // Same fallback pattern as downloadPauseEnable: the decoded text decides the value used
        // when the entry is absent.
        downloadSafeInfo.webPageTipbarSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 120), new Boolean(StringDecoder.decode(new byte[]{}, 179)).booleanValue());
        downloadSafeInfo.webPageTipbarText = jsonObject.optString(TextDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A new ComplianceInfo replaces any earlier one on every parse. optJSONObject hands its
        // parser null when the key is missing or does not hold an object.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 195)));
        downloadSafeInfo.recordNumber = jsonObject.optString(TextDecoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Builds the object that the reader above consumes. If the caller passes null, a new
     * JSONObject is created and returned.
     */
    private static JSONObject buildDownloadSafeInfoJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String permissionInfo = downloadSafeInfo.permissionInfo;
        // Both null and "" are skipped. A string field that was parsed from a missing key
        // therefore produces no entry here.
        if (!(permissionInfo == null || permissionInfo.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), downloadSafeInfo.permissionInfo);
        }
        String appName = downloadSafeInfo.appName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 126), downloadSafeInfo.appName);
        }
        String corporationName = downloadSafeInfo.corporationName;
        if (!(corporationName == null || corporationName.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 167), downloadSafeInfo.corporationName);
        }
        // A size of 0 is omitted, while any other value, such as 1048576, is written as a long.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 185), downloadSafeInfo.packageSize);
        }
        String appVersion = downloadSafeInfo.appVersion;
        if (!(appVersion == null || appVersion.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 13), downloadSafeInfo.appVersion);
        }
        String appPrivacyUrl = downloadSafeInfo.appPrivacyUrl;
        if (!(appPrivacyUrl == null || appPrivacyUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 182), downloadSafeInfo.appPrivacyUrl);
        }
        String appPermissionInfoUrl = downloadSafeInfo.appPermissionInfoUrl;
        if (!(appPermissionInfoUrl == null || appPermissionInfoUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 237), downloadSafeInfo.appPermissionInfoUrl);
        }
        String introductionInfo = downloadSafeInfo.introductionInfo;
        if (!(introductionInfo == null || introductionInfo.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), downloadSafeInfo.introductionInfo);
        }
        String introductionInfoUrl = downloadSafeInfo.introductionInfoUrl;
        if (!(introductionInfoUrl == null || introductionInfoUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 93), downloadSafeInfo.introductionInfoUrl);
        }
        // The two window-pop switches are written only when true. Leaving out false matches what
        // the reader's optBoolean returns for a missing key.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 84), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 12), downloadSafeInfo.secWindowPopSwitch);
        }
        // Written unconditionally, false as well as true, unlike the switches just above.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), downloadSafeInfo.downloadPauseEnable);
        String windowPopUrl = downloadSafeInfo.windowPopUrl;
        if (!(windowPopUrl == null || windowPopUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 35), downloadSafeInfo.windowPopUrl);
        }
        // Like downloadPauseEnable, webPageTipbarSwitch is always written, whatever its value.
        JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 189), downloadSafeInfo.webPageTipbarSwitch);
        String webPageTipbarText = downloadSafeInfo.webPageTipbarText;
        if (!(webPageTipbarText == null || webPageTipbarText.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 196), downloadSafeInfo.webPageTipbarText);
        }
        String autoDownloadUrl = downloadSafeInfo.autoDownloadUrl;
        if (!(autoDownloadUrl == null || autoDownloadUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 28), downloadSafeInfo.autoDownloadUrl);
        }
        // The nested ComplianceInfo goes through JsonUtils.putModel instead of putValue, with no
        // emptiness test at this level.
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 77), downloadSafeInfo.complianceInfo);
        String recordNumber = downloadSafeInfo.recordNumber;
        if (!(recordNumber == null || recordNumber.equals(""))) {
            // recordNumber follows the same non-empty rule as the other string fields.
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 172), downloadSafeInfo.recordNumber);
        }
        return jsonObject;
    }
}
