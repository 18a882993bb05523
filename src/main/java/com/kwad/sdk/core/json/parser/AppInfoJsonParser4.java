/*
 * Copies the app and device description held in AppInfoHandler.AppInfo to and from a JSONObject.
 * parseJson and toJson cast the generic model and hand it to two static helpers. Reading fills
 * twelve string fields through optString, each reset to an empty string when it reads back as the
 * text null, and nine int fields through optInt, which yields 0 for a missing key. Writing mirrors
 * this by omitting every null or empty string and every zero int, so a default value leaves no key
 * and parses back to the same default.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class AppInfoJsonParser4 implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not an AppInfoHandler.AppInfo.
        fillFromJson((AppInfoHandler.AppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AppInfoHandler.AppInfo) model, json);
    }

    private static void fillFromJson(AppInfoHandler.AppInfo info, JSONObject json) {
        // A null json leaves all fields unchanged rather than clearing them, so earlier values
        // survive.
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key but the text null when the key holds
        // JSON null.
        info.sdkVersion = json.optString(StringCipher.decode(new byte[]{}, 117));
        // This check folds the JSON null case into an empty string; a real string value null is
        // emptied the same way.
        if (JSONObject.NULL.toString().equals(info.sdkVersion)) {
            info.sdkVersion = "";
        }
        // A missing key leaves 0 here, which writeToJson treats as unset and omits.
        info.sdkVersionCode = json.optInt(StringCipher.decode(new byte[]{}, 176));
        info.componentVersion = json.optString(StringCipher.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(info.componentVersion)) {
            info.componentVersion = "";
        }
        info.apiVersion = json.optInt(StringDecoder.decode(new byte[]{}, 189));
        info.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 143));
        // Every string field below repeats the sdkVersion pattern of optString followed by the
        // null-text check.
        info.appVersion = json.optString(StringCipher.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.appName = json.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.appId = json.optString(StringCipher.decode(new byte[]{}, 108));
        if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
        }
        info.deviceId = json.optString(StringCipher.decode(new byte[]{}, 132));
        if (JSONObject.NULL.toString().equals(info.deviceId)) {
            info.deviceId = "";
        }
        info.extraDeviceId = json.optString(StringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(info.extraDeviceId)) {
            info.extraDeviceId = "";
        }
        info.model = json.optString(StringDecoder.decode(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(info.model)) {
            info.model = "";
        }
        info.manufacturer = json.optString(StringCipher.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(info.manufacturer)) {
            info.manufacturer = "";
        }
        info.osType = json.optInt(StringDecoder.decode(new byte[]{}, 43));
        info.osVersion = json.optString(StringCipher.decode(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(info.osVersion)) {
            info.osVersion = "";
        }
        info.osApiLevel = json.optInt(StringCipher.decode(new byte[]{}, 147));
        info.language = json.optString(StringDecoder.decode(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(info.language)) {
            info.language = "";
        }
        info.locale = json.optString(StringCipher.decode(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(info.locale)) {
            info.locale = "";
        }
        info.screenWidth = json.optInt(StringDecoder.decode(new byte[]{}, 200));
        info.screenHeight = json.optInt(StringCipher.decode(new byte[]{}, 136));
        info.statusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 91));
        info.titleBarHeight = json.optInt(StringCipher.decode(new byte[]{}, 142));
    }

    private static JSONObject writeToJson(AppInfoHandler.AppInfo info, JSONObject json) {
        // A supplied object is written into and returned, so keys already in it stay unless a key
        // here overwrites them; only a null argument gets a fresh object.
        if (json == null) {
            json = new JSONObject();
        }
        // The field is read into a local so the null check and equals act on one reference.
        String sdkVersion = info.sdkVersion;
        // A null or empty sdkVersion is left out. Because it is absent, parseJson reads it back as
        // an empty string, never as null.
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 204), info.sdkVersion);
        }
        // Zero ints are left out because optInt restores 0 for the missing key. Example:
        // sdkVersionCode 0 writes nothing, and the next parse sets it back to 0.
        if (info.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 162), info.sdkVersionCode);
        }
        String componentVersion = info.componentVersion;
        if (componentVersion != null && !componentVersion.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 110), info.componentVersion);
        }
        if (info.apiVersion != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 135), info.apiVersion);
        }
        if (info.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), info.sdkType);
        }
        // The same null-or-empty guard applies to each remaining string field, so the output only
        // holds strings with content.
        String appVersion = info.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 3), info.appVersion);
        }
        String appName = info.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 115), info.appName);
        }
        String appId = info.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), info.appId);
        }
        String deviceId = info.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 214), info.deviceId);
        }
        String extraDeviceId = info.extraDeviceId;
        if (extraDeviceId != null && !extraDeviceId.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 159), info.extraDeviceId);
        }
        String model = info.model;
        if (model != null && !model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), info.model);
        }
        String manufacturer = info.manufacturer;
        if (manufacturer != null && !manufacturer.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 10), info.manufacturer);
        }
        if (info.osType != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 41), info.osType);
        }
        String osVersion = info.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), info.osVersion);
        }
        if (info.osApiLevel != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), info.osApiLevel);
        }
        String language = info.language;
        if (language != null && !language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), info.language);
        }
        String locale = info.locale;
        if (locale != null && !locale.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 178), info.locale);
        }
        // Screen and bar dimensions follow the zero-skip rule: a width of 1080 is written, while 0
        // leaves the key absent.
        if (info.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), info.screenWidth);
        }
        if (info.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), info.screenHeight);
        }
        if (info.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 233), info.statusBarHeight);
        }
        if (info.titleBarHeight != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 146), info.titleBarHeight);
        }
        // The same object that was passed in, or the new one, is returned so callers can chain
        // further writes.
        return json;
    }
}
