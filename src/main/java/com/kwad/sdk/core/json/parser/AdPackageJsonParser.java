/*
 * Moves an APK download record between ApkDownloadInfo and a JSONObject: six text fields (app id,
 * checksum, file path, package URL, version, app name), two ints and a completion flag. parseJson
 * reads each key with org.json's lenient opt getters and turns JSON null text into "". toJson
 * writes only the fields that differ from their empty defaults. The generic overrides cast the
 * model, so passing anything but ApkDownloadInfo throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPackageJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((ApkDownloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ApkDownloadInfo) model, json);
    }

    private static void parseJson(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for a missing key, but on Android a JSON null value comes back as
        // the text "null". The check below maps that to "". A real string "null" is cleared in the
        // same way.
        apkDownloadInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        apkDownloadInfo.md5 = json.optString(StringCodec.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.md5)) {
            apkDownloadInfo.md5 = "";
        }
        apkDownloadInfo.filePath = json.optString(StringCodec.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.filePath)) {
            apkDownloadInfo.filePath = "";
        }
        apkDownloadInfo.packageUrl = json.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageUrl)) {
            apkDownloadInfo.packageUrl = "";
        }
        apkDownloadInfo.version = json.optString(StringDecoder.decode(new byte[]{}, 81));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        apkDownloadInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        // Missing or non-numeric ints become 0 and a missing flag becomes false. These match the
        // defaults that toJson skips, so absent and default look the same after a pass through
        // both.
        apkDownloadInfo.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 121));
        apkDownloadInfo.packageType = json.optInt(StringCodec.decode(new byte[]{}, 62));
        apkDownloadInfo.completed = json.optBoolean(StringCodec.decode(new byte[]{}, 16));
    }

    private static JSONObject toJson(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and "" are both skipped. An appId cleared from JSON null during parsing is not
        // written back, and the output cannot tell a missing key from an empty value.
        if (apkDownloadInfo.appId != null && !apkDownloadInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 166), apkDownloadInfo.appId);
        }
        if (apkDownloadInfo.md5 != null && !apkDownloadInfo.md5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), apkDownloadInfo.md5);
        }
        if (apkDownloadInfo.filePath != null && !apkDownloadInfo.filePath.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 185), apkDownloadInfo.filePath);
        }
        if (apkDownloadInfo.packageUrl != null && !apkDownloadInfo.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 165), apkDownloadInfo.packageUrl);
        }
        if (apkDownloadInfo.version != null && !apkDownloadInfo.version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), apkDownloadInfo.version);
        }
        if (apkDownloadInfo.appName != null && !apkDownloadInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 10), apkDownloadInfo.appName);
        }
        // Only an exact 0 counts as absent; negative values are still written.
        if (apkDownloadInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), apkDownloadInfo.loadType);
        }
        if (apkDownloadInfo.packageType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 139), apkDownloadInfo.packageType);
        }
        // Only true is written; false is dropped as if the key were missing.
        if (apkDownloadInfo.completed) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), apkDownloadInfo.completed);
        }
        // Returns the caller's object when one was passed in, with these keys added to whatever it
        // already held, rather than a copy.
        return json;
    }
}
