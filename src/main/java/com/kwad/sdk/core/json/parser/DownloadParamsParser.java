/*
 * Converts a DownloadParams model to and from a JSONObject. Reading uses the org.json opt
 * accessors, and writing adds a field only when it holds a non-default value. Both interface
 * methods cast the generic JsonModel to DownloadParams and hand off to a private static helper, so
 * callers must pass a DownloadParams. Parsing changes the given model in place, while building
 * fills the passed object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import strings.guard.codec.runtime.decoder.StringCipher;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast comes before any parsing, so a model of another JsonModel type fails here with
        // ClassCastException.
        parseParams((DownloadParams)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Unlike parseJson, this path returns a result, which is the object built by buildJson and
        // is never null.
        return buildJson((DownloadParams)model, json);
    }

    private static void parseParams(DownloadParams downloadParams, JSONObject json) {
        // A null source leaves every field of the model untouched, so values set earlier survive
        // the call.
        if (json == null) {
            return;
        }
        // When optString returns the text form of JSONObject.NULL, the check after each string
        // read turns it into an empty string, so a null value and a missing key look the same. A
        // real text value "null" is cleared the same way.
        downloadParams.mDownloadid = json.optString(StringCipher.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(StringCipher.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(StringCipher.decode(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringCipher.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(StringDecoder.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong returns 0 for a missing or non-numeric value, and buildJson treats 0 as unset.
        downloadParams.mAppSize = json.optLong(StringCipher.decode(new byte[]{}, 224));
        downloadParams.mFileMd5 = json.optString(StringCipher.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(StringDecoder.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(StringCipher.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // optInt also defaults to 0, which is the value buildJson leaves out.
        downloadParams.mTaskId = json.optInt(StringDecoder.decode(new byte[]{}, 246));
        downloadParams.filePath = json.optString(StringDecoder.decode(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean defaults to false when the key is absent, which matches the flags that
        // buildJson leaves out.
        downloadParams.requestInstallPermission = json.optBoolean(StringCipher.decode(new byte[]{}, 104));
        downloadParams.downloadEnablePause = json.optBoolean(StringCipher.decode(new byte[]{}, 52));
        downloadParams.downloadPlace = json.optInt(StringDecoder.decode(new byte[]{}, 203));
    }

    private static JSONObject buildJson(DownloadParams downloadParams, JSONObject json) {
        // With no target object a new one is created, so callers always get a usable object back.
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Null and empty strings are skipped, so a field that parseParams cleared is left out
        // rather than written as an empty string.
        if (!(downloadId == null || downloadId.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 178), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (!(pkgName == null || pkgName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 227), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (!(version == null || version.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 26), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (!(versionCode == null || versionCode.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 75), downloadParams.mVersionCode);
        }
        // Zero counts as unset, so a real size of 0 is never written, and reading it back through
        // optLong still gives 0.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (!(fileMd5 == null || fileMd5.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 222), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (!(fileUrl == null || fileUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 152), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (!(appIcon == null || appIcon.equals(""))) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 136), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (!(shortDesc == null || shortDesc.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), downloadParams.mShortDesc);
        }
        // As with mAppSize, a task id of 0 is left out and reads back as 0 through optInt.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 165), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (!(filePath == null || filePath.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), downloadParams.filePath);
        }
        // Only true is written. False is left out and reads back as false through optBoolean's
        // default.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 155), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), downloadParams.downloadEnablePause);
        }
        // A download place of 0 is dropped, which matches optInt's default when reading.
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), downloadParams.downloadPlace);
        }
        // The caller's own object is returned rather than a copy, so the writes above are visible
        // to anything else holding that reference.
        return json;
    }
}
