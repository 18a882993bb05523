/*
 * Maps an AdRequestModel to and from an org.json JSONObject for the JsonParser interface.
 * parseJson and toJson only cast the model and hand it to the private static readFields and
 * writeFields. readFields copies each key into its field and turns absent values into empty
 * strings, zeros or a null array, so every field it covers is overwritten on each call.
 * writeFields goes the other way and adds a key only for a non-empty string or a non-zero number,
 * except appList, which it always passes on. The class holds no state, so one instance can serve
 * any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;

import stringprotect.runtime.text.codec.decode.StringDecoder;

import org.json.JSONObject;

// JSON keys are kept encoded and decoded at runtime; read and write use separate key entries.
public final class AdRequestJsonParser
        implements JsonParser {
    /**
     * The cast throws ClassCastException for any JsonModel that is not an AdRequestModel. A null
     * model passes the cast and only fails inside readFields, once object is non-null.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        readFields((AdRequestModel) model, object);
    }

    /**
     * Returns whatever writeFields returns: the caller's own object filled in, or a new JSONObject
     * when object is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return writeFields((AdRequestModel) model, object);
    }

    /**
     * Every listed field is assigned even when its key is absent, so values already set on the
     * model are replaced by defaults rather than kept.
     */
    private static void readFields(AdRequestModel model, JSONObject object) {
        // A null object leaves the model untouched, and in that case a null model is never
        // dereferenced.
        if (object == null) {
            return;
        }

        // optString gives "" for a missing key and turns non-string values into text with
        // toString, so a number 7 becomes "7".
        model.clientId = object.optString(StringDecoder.decode(new byte[]{}, 242));
        // optString can hand back the text "null" for a JSON null value, and
        // JSONObject.NULL.toString() is "null", so that case is cleared to "". A real string value
        // "null" is cleared as well. The same check follows every string field below.
        if (JSONObject.NULL.toString()
                .equals(model.clientId)) {
            model.clientId = "";
        }
        model.clientVersion = object.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString()
                .equals(model.clientVersion)) {
            model.clientVersion = "";
        }
        model.platform = object.optString(StringDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString()
                .equals(model.platform)) {
            model.platform = "";
        }
        model.platformVersion = object.optString(StringDecoder.decode(new byte[]{}, 134));
        if (JSONObject.NULL.toString()
                .equals(model.platformVersion)) {
            model.platformVersion = "";
        }
        model.deviceId = object.optString(StringDecoder.decode(new byte[]{}, 60));
        if (JSONObject.NULL.toString()
                .equals(model.deviceId)) {
            model.deviceId = "";
        }
        model.deviceModel = object.optString(ByteStrings.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString()
                .equals(model.deviceModel)) {
            model.deviceModel = "";
        }
        model.deviceBrand = object.optString(StringDecoder.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString()
                .equals(model.deviceBrand)) {
            model.deviceBrand = "";
        }
        model.manufacturer = object.optString(StringDecoder.decode(new byte[]{}, 36));
        if (JSONObject.NULL.toString()
                .equals(model.manufacturer)) {
            model.manufacturer = "";
        }
        // optInt returns 0 for a missing or non-numeric value and parses numeric strings, so
        // "1080" gives 1080, "wide" gives 0, and 1.9 is truncated to 1.
        model.screenWidth = object.optInt(StringDecoder.decode(new byte[]{}, 105));
        model.screenHeight = object.optInt(StringDecoder.decode(new byte[]{}, 219));
        model.language = object.optString(StringDecoder.decode(new byte[]{}, 73));
        if (JSONObject.NULL.toString()
                .equals(model.language)) {
            model.language = "";
        }
        model.locale = object.optString(StringDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString()
                .equals(model.locale)) {
            model.locale = "";
        }
        // Like the screen sizes, these int fields cannot tell a missing key from an explicit 0.
        model.networkType = object.optInt(StringDecoder.decode(new byte[]{}, 42));
        model.operatorType = object.optInt(ByteStrings.decode(new byte[]{}, 137));
        model.batteryLevel = object.optInt(StringDecoder.decode(new byte[]{}, 240));
        model.deviceType = object.optInt(ByteStrings.decode(new byte[]{}, 145));
        model.timeZone = object.optString(ByteStrings.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString()
                .equals(model.timeZone)) {
            model.timeZone = "";
        }
        model.userAgent = object.optString(ByteStrings.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString()
                .equals(model.userAgent)) {
            model.userAgent = "";
        }
        model.channel = object.optString(ByteStrings.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString()
                .equals(model.channel)) {
            model.channel = "";
        }
        model.sdkType = object.optInt(ByteStrings.decode(new byte[]{}, 239));
        model.sdkVersion = object.optString(ByteStrings.decode(new byte[]{}, 16));
        if (JSONObject.NULL.toString()
                .equals(model.sdkVersion)) {
            model.sdkVersion = "";
        }
        model.appVersion = object.optString(StringDecoder.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString()
                .equals(model.appVersion)) {
            model.appVersion = "";
        }
        model.appPackage = object.optString(StringDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString()
                .equals(model.appPackage)) {
            model.appPackage = "";
        }
        model.buildId = object.optString(ByteStrings.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString()
                .equals(model.buildId)) {
            model.buildId = "";
        }
        // optJSONArray returns null when the key is missing or holds anything other than an array.
        // Unlike the string fields, appList can therefore be null after reading.
        model.appList = object.optJSONArray(StringDecoder.decode(new byte[]{}, 49));
        model.romName = object.optString(StringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString()
                .equals(model.romName)) {
            model.romName = "";
        }
        model.uaid = object.optString(ByteStrings.decode(new byte[]{}, 131));
        if (JSONObject.NULL.toString()
                .equals(model.uaid)) {
            model.uaid = "";
        }
        model.romVersion = object.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString()
                .equals(model.romVersion)) {
            model.romVersion = "";
        }
        model.screenDensity = object.optInt(ByteStrings.decode(new byte[]{}, 131));
        model.cpuAbi = object.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString()
                .equals(model.cpuAbi)) {
            model.cpuAbi = "";
        }
        model.region = object.optString(ByteStrings.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString()
                .equals(model.region)) {
            model.region = "";
        }
        model.sessionId = object.optString(ByteStrings.decode(new byte[]{}, 218));
        if (JSONObject.NULL.toString()
                .equals(model.sessionId)) {
            model.sessionId = "";
        }
        // optLong gives 0L when the key is absent, the same value writeFields tests to skip
        // bootTime.
        model.bootTime = object.optLong(ByteStrings.decode(new byte[]{}, 86));
        model.storageInfo = object.optString(StringDecoder.decode(new byte[]{}, 46));
        if (JSONObject.NULL.toString()
                .equals(model.storageInfo)) {
            model.storageInfo = "";
        }
        // extraInfo is the last field handled. A field added to AdRequestModel needs its own lines
        // here and in writeFields, since neither method walks the model's fields generically.
        model.extraInfo = object.optString(ByteStrings.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString()
                .equals(model.extraInfo)) {
            model.extraInfo = "";
        }
    }

    /**
     * Writes into the given object and returns that same instance. Only a null object leads to a
     * new JSONObject being created.
     */
    private static JSONObject writeFields(AdRequestModel model, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Both null and "" count as unset and produce no key. Testing null first keeps equals from
        // being called on a null reference. Every string field below repeats this test.
        if ((model.clientId != null) && (!model.clientId.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 241), model.clientId);
        }
        if ((model.clientVersion != null) && (!model.clientVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 80), model.clientVersion);
        }
        if ((model.platform != null) && (!model.platform.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 226), model.platform);
        }
        if ((model.platformVersion != null) && (!model.platformVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 155), model.platformVersion);
        }
        if ((model.deviceId != null) && (!model.deviceId.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 12), model.deviceId);
        }
        if ((model.deviceModel != null) && (!model.deviceModel.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 199), model.deviceModel);
        }
        if ((model.deviceBrand != null) && (!model.deviceBrand.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 180), model.deviceBrand);
        }
        if ((model.manufacturer != null) && (!model.manufacturer.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 247), model.manufacturer);
        }
        // Numeric fields are written only when non-zero, so a genuine 0, such as a zero battery
        // level, is left out. A reader using optInt gets 0 for the missing key anyway.
        if (model.screenWidth != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 239), model.screenWidth);
        }
        if (model.screenHeight != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 175), model.screenHeight);
        }
        if ((model.language != null) && (!model.language.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 203), model.language);
        }
        if ((model.locale != null) && (!model.locale.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 196), model.locale);
        }
        if (model.networkType != 0) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 51), model.networkType);
        }
        if (model.operatorType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 80), model.operatorType);
        }
        if (model.batteryLevel != 0) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 142), model.batteryLevel);
        }
        if (model.deviceType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 116), model.deviceType);
        }
        if ((model.timeZone != null) && (!model.timeZone.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 36), model.timeZone);
        }
        if ((model.userAgent != null) && (!model.userAgent.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 172), model.userAgent);
        }
        if ((model.channel != null) && (!model.channel.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 157), model.channel);
        }
        if (model.sdkType != 0) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 39), model.sdkType);
        }
        if ((model.sdkVersion != null) && (!model.sdkVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 72), model.sdkVersion);
        }
        if ((model.appVersion != null) && (!model.appVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 84), model.appVersion);
        }
        if ((model.appPackage != null) && (!model.appPackage.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 242), model.appPackage);
        }
        if ((model.buildId != null) && (!model.buildId.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 133), model.buildId);
        }
        // appList has no guard, so it reaches JsonUtils.putValue even when readFields left it
        // null. What happens with a null value is decided inside putValue.
        JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 120), model.appList);
        if ((model.romName != null) && (!model.romName.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 171), model.romName);
        }
        if ((model.uaid != null) && (!model.uaid.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 185), model.uaid);
        }
        if ((model.romVersion != null) && (!model.romVersion.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 146), model.romVersion);
        }
        if (model.screenDensity != 0) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 251), model.screenDensity);
        }
        if ((model.cpuAbi != null) && (!model.cpuAbi.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 238), model.cpuAbi);
        }
        if ((model.region != null) && (!model.region.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 214), model.region);
        }
        if ((model.sessionId != null) && (!model.sessionId.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 19), model.sessionId);
        }
        // bootTime is a long compared against 0L. A zero boot time is omitted, just like the zero
        // int fields.
        if (model.bootTime != 0L) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 101), model.bootTime);
        }
        if ((model.storageInfo != null) && (!model.storageInfo.equals(""))) {
            JsonUtils.putValue(object, ByteStrings.decode(new byte[]{}, 91), model.storageInfo);
        }
        if ((model.extraInfo != null) && (!model.extraInfo.equals(""))) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 157), model.extraInfo);
        }
        // Keys already in a caller-supplied object that this method does not write stay in the
        // result.
        return object;
    }
}
