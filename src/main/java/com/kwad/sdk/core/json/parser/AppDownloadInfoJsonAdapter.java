/*
 * Maps an AppDownloadHandler.AppDownloadInfo to and from a JSONObject through the JsonParser
 * interface. parseJson and toJson only cast the model and hand it to the private static
 * parseFields and writeFields. Every key comes from a decode call at the point of use, and the
 * read keys and write keys come from separate calls. Reading fills every field, using org.json
 * defaults for absent keys. Writing emits only fields that differ from those defaults, so a value
 * left at its default is omitted from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.components.core.webview.jshandler.AppDownloadHandler;

import protection.runtime.strings.codec.table.ByteStringDecoder;

import org.json.JSONObject;

public final class AppDownloadInfoJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        // The cast throws ClassCastException for a JsonModel of any other type, so callers must
        // pass an AppDownloadInfo.
        parseFields((AppDownloadHandler.AppDownloadInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AppDownloadHandler.AppDownloadInfo) object, json);
    }

    /**
     * A null json leaves the model untouched. Otherwise every field is assigned, even when its key
     * is missing, so values from an earlier parse do not survive a later one.
     */
    private static void parseFields(AppDownloadHandler.AppDownloadInfo object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing key or a value that cannot be read as a number, which is
        // the same value writeFields treats as unset.
        object.type = json.optInt(ByteStringDecoder.decode(new byte[]{}, 99));

        // optString turns a JSON null into the text "null", and this check maps that back to "".
        // So {"key": null} and a missing key both end up as "", and so does a real string value
        // "null".
        object.appName = json.optString(ByteStrings.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(object.appName)) {
            object.appName = "";
        }

        object.pkgName = json.optString(ByteStrings.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(object.pkgName)) {
            object.pkgName = "";
        }

        object.version = json.optString(ByteStringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(object.version)) {
            object.version = "";
        }

        object.versionCode = json.optInt(ByteStringDecoder.decode(new byte[]{}, 205));

        // fileSize is read with optInt, so it holds a 32-bit value, and a larger number is
        // narrowed to an int by the library's conversion.
        object.fileSize = json.optInt(ByteStringDecoder.decode(new byte[]{}, 218));

        object.md5 = json.optString(ByteStringDecoder.decode(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(object.md5)) {
            object.md5 = "";
        }

        object.url = json.optString(ByteStringDecoder.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }

        object.downloadUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(object.downloadUrl)) {
            object.downloadUrl = "";
        }

        object.icon = json.optString(ByteStringDecoder.decode(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(object.icon)) {
            object.icon = "";
        }

        object.appTitle = json.optString(ByteStrings.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(object.appTitle)) {
            object.appTitle = "";
        }

        object.appId = json.optString(ByteStringDecoder.decode(new byte[]{}, 231));
        if (JSONObject.NULL.toString().equals(object.appId)) {
            object.appId = "";
        }

        object.permissionUrl = json.optString(ByteStringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(object.permissionUrl)) {
            object.permissionUrl = "";
        }

        // optBoolean is false when the key is missing or cannot be read as a boolean, matching the
        // false that writeFields leaves out.
        object.needConfirm = json.optBoolean(ByteStrings.decode(new byte[]{}, 72));

        object.showNotification = json.optBoolean(ByteStrings.decode(new byte[]{}, 216));

        object.autoInstall = json.optBoolean(ByteStrings.decode(new byte[]{}, 32));
    }

    /**
     * A null json gets a fresh JSONObject. Otherwise fields are added to the caller's object, and
     * that same object is returned.
     */
    private static JSONObject writeFields(AppDownloadHandler.AppDownloadInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Defaults are skipped: type, versionCode or fileSize equal to 0 add no key, while a type
        // of 3 adds its key with the value 3.
        if (object.type != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 237), object.type);
        }
        // Strings are written only when non-null and non-empty. An appName of "", which is also
        // what parseFields stores for a JSON null, leaves the key out rather than writing an empty
        // value.
        if (object.appName != null && !object.appName.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 212), object.appName);
        }
        if (object.pkgName != null && !object.pkgName.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 74), object.pkgName);
        }
        if (object.version != null && !object.version.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 79), object.version);
        }
        if (object.versionCode != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 105), object.versionCode);
        }
        if (object.fileSize != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 186), object.fileSize);
        }
        if (object.md5 != null && !object.md5.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 191), object.md5);
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 178), object.url);
        }
        if (object.downloadUrl != null && !object.downloadUrl.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 63), object.downloadUrl);
        }
        if (object.icon != null && !object.icon.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 174), object.icon);
        }
        if (object.appTitle != null && !object.appTitle.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 58), object.appTitle);
        }
        if (object.appId != null && !object.appId.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 97), object.appId);
        }
        if (object.permissionUrl != null && !object.permissionUrl.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 105), object.permissionUrl);
        }
        // Booleans are written only when true. A false flag is omitted, and a reader using
        // optBoolean gets false for the missing key anyway.
        if (object.needConfirm) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 121), object.needConfirm);
        }
        if (object.showNotification) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 187), object.showNotification);
        }
        if (object.autoInstall) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 89), object.autoInstall);
        }

        return json;
    }
}
