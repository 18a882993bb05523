/*
 * Converts a SplashMonitorInfo to and from an org.json JSONObject, one field at a time. The two
 * interface methods only cast the model and hand off to a private static reader and writer. The
 * reader overwrites every field it handles, falling back to the opt* defaults (0, false, empty
 * string, empty list) when a key is absent. The writer leaves out numbers equal to zero, false
 * booleans and null or empty strings, but puts every list. Each key is built at its point of use
 * by a StringDecoder or ByteStringDecoder call rather than kept in a constant.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import textguard.runtime.codec.strings.impl.ByteStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state, so one instance can serve any number of models; all per-call data lives in the
 * model and the JSONObject passed in.
 */
public final class SplashMonitorInfoJsonParser
        implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject json) {
        readInfo((SplashMonitorInfo) model, json);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject json) {
        return writeInfo((SplashMonitorInfo) model, json);
    }

    /**
     * Reads each field in turn with optInt, optLong, optBoolean, optString or optJSONArray, so a
     * missing or unconvertible value never throws; it leaves the type default instead.
     */
    private static void readInfo(SplashMonitorInfo info, JSONObject json) {
        // A null source returns at once and leaves every field of info as it was, lists included;
        // only a non-null object resets them.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent, so a field the writer left out because it was 0
        // reads back as 0.
        info.status = json.optInt(StringDecoder.decode(new byte[0], 117));
        info.type = json.optInt(ByteStringDecoder.decode(new byte[0], 153));
        // optString turns a present JSON null into the text "null" and an absent key into "", so
        // the check below is needed to map both cases to "".
        info.preloadId = json.optString(ByteStringDecoder.decode(new byte[0], 159));
        // JSONObject.NULL.toString() is "null", so this also clears a real string value "null";
        // the same pattern repeats for all five string fields.
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.checkStatus = json.optInt(ByteStringDecoder.decode(new byte[0], 181));
        // optLong gives 0L for a missing key, which matches the writer skipping zero longs.
        info.loadDataTime = json.optLong(ByteStringDecoder.decode(new byte[0], 131));
        info.beforeLoadDataTime = json.optLong(StringDecoder.decode(new byte[0], 187));
        info.checkDataTime = json.optLong(ByteStringDecoder.decode(new byte[0], 186));
        info.loadAndCheckDataTime = json.optLong(ByteStringDecoder.decode(new byte[0], 71));
        info.costTime = json.optLong(ByteStringDecoder.decode(new byte[0], 1));
        // A fresh list replaces any earlier one, so parsing into a reused model does not pile ids
        // onto a previous parse; a missing array leaves the list empty, not null.
        info.ids = new ArrayList();
        // optJSONArray returns null both for a missing key and for a value that is not an array,
        // and both cases skip the loop.
        JSONArray idsArray = json.optJSONArray(StringDecoder.decode(new byte[0], 255));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element is cast to String, so a numeric or JSON-null element throws
                // ClassCastException part way through, leaving the elements read so far in the
                // list.
                info.ids.add((String) idsArray.opt(i));
            }
        }
        info.count = json.optInt(StringDecoder.decode(new byte[0], 91));
        info.cacheValidTime = json.optLong(StringDecoder.decode(new byte[0], 237));
        info.size = json.optLong(StringDecoder.decode(new byte[0], 174));
        info.url = json.optString(ByteStringDecoder.decode(new byte[0], 9));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.creativeId = json.optLong(StringDecoder.decode(new byte[0], 188));
        info.materialType = json.optInt(StringDecoder.decode(new byte[0], 68));
        info.totalCount = json.optInt(ByteStringDecoder.decode(new byte[0], 235));
        // Follows the same reset-then-fill pattern as ids, with String elements.
        info.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecoder.decode(new byte[0], 184));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                info.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        // Follows the same reset-then-fill pattern, with String elements.
        info.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = json.optJSONArray(ByteStringDecoder.decode(new byte[0], 23));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                info.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        // Elements here are cast to Integer, so an entry that org.json parsed as a Long or Double,
        // for example a value past the int range, throws ClassCastException.
        info.materialTypes = new ArrayList();
        JSONArray materialTypesArray = json.optJSONArray(StringDecoder.decode(new byte[0], 10));
        if (materialTypesArray != null) {
            for (int i = 0; i < materialTypesArray.length(); i++) {
                info.materialTypes.add((Integer) materialTypesArray.opt(i));
            }
        }
        info.updateType = json.optInt(ByteStringDecoder.decode(new byte[0], 122));
        info.clearCount = json.optInt(StringDecoder.decode(new byte[0], 96));
        info.clearImageCount = json.optInt(StringDecoder.decode(new byte[0], 175));
        info.clearVideoCount = json.optInt(ByteStringDecoder.decode(new byte[0], 218));
        info.requestType = json.optInt(ByteStringDecoder.decode(new byte[0], 74));
        info.loadType = json.optInt(ByteStringDecoder.decode(new byte[0], 229));
        info.posId = json.optLong(StringDecoder.decode(new byte[0], 50));
        info.viewSource = json.optInt(ByteStringDecoder.decode(new byte[0], 29));
        // Follows the same Integer-cast pattern as materialTypes.
        info.elementTypes = new ArrayList();
        JSONArray elementTypesArray = json.optJSONArray(StringDecoder.decode(new byte[0], 117));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                info.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        // The style strings get the same "null"-to-empty mapping as preloadId.
        info.interactiveStyle = json.optString(StringDecoder.decode(new byte[0], 6));
        if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle = json.optString(StringDecoder.decode(new byte[0], 18));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = json.optLong(ByteStringDecoder.decode(new byte[0], 44));
        // optBoolean gives false when the key is absent, which pairs with the writer emitting
        // booleans only when true.
        info.isRotateComposeTimeout = json.optBoolean(ByteStringDecoder.decode(new byte[0], 214));
        info.tkDefaultTimeout = json.optLong(StringDecoder.decode(new byte[0], 3));
        info.soSource = json.optInt(ByteStringDecoder.decode(new byte[0], 61));
        info.soLoadTime = json.optLong(StringDecoder.decode(new byte[0], 72));
        info.offlineSource = json.optInt(StringDecoder.decode(new byte[0], 42));
        info.offlineLoadTime = json.optLong(ByteStringDecoder.decode(new byte[0], 44));
        info.tkFileLoadTime = json.optLong(StringDecoder.decode(new byte[0], 71));
        info.tkInitTime = json.optLong(StringDecoder.decode(new byte[0], 58));
        info.tkRenderTime = json.optLong(ByteStringDecoder.decode(new byte[0], 135));
        info.nativeLoadTime = json.optLong(ByteStringDecoder.decode(new byte[0], 132));
        info.isWebTimeout = json.optBoolean(StringDecoder.decode(new byte[0], 24));
        info.webLoadTime = json.optLong(ByteStringDecoder.decode(new byte[0], 246));
        // templateId is the last string field to get the "null"-to-empty mapping.
        info.templateId = json.optString(ByteStringDecoder.decode(new byte[0], 98));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.templateVersionCode = json.optInt(ByteStringDecoder.decode(new byte[0], 162));
        info.tkTotalTime = json.optLong(StringDecoder.decode(new byte[0], 45));
        info.actionType = json.optInt(ByteStringDecoder.decode(new byte[0], 52));
        info.callbackType = json.optInt(ByteStringDecoder.decode(new byte[0], 103));
        // tkRenderType and loadProcessType are read with optLong, so the model fields must hold
        // long values.
        info.tkRenderType = json.optLong(ByteStringDecoder.decode(new byte[0], 239));
        info.loadProcessType = json.optLong(ByteStringDecoder.decode(new byte[0], 149));
        // Both visibility flags default to false when absent.
        info.rootVisible = json.optBoolean(StringDecoder.decode(new byte[0], 4));
        info.parentVisible = json.optBoolean(StringDecoder.decode(new byte[0], 109));
        info.addLoadTime = json.optLong(ByteStringDecoder.decode(new byte[0], 191));
        info.buriedPointOptimizeType = json.optInt(ByteStringDecoder.decode(new byte[0], 5));
        info.visibleCheckDelayTime = json.optLong(ByteStringDecoder.decode(new byte[0], 156));
        info.requestLoadTime = json.optLong(ByteStringDecoder.decode(new byte[0], 47));
        info.showType = json.optInt(StringDecoder.decode(new byte[0], 250));
        info.showDurationMs = json.optLong(ByteStringDecoder.decode(new byte[0], 218));
        // hasUnbind is the last field read; any key in json not listed above is ignored.
        info.hasUnbind = json.optBoolean(StringDecoder.decode(new byte[0], 224));
    }

    /**
     * Writes into the caller's JSONObject when one is given, so existing keys stay and matching
     * keys are overwritten; otherwise it fills and returns a new object.
     */
    private static JSONObject writeInfo(SplashMonitorInfo info, JSONObject json) {
        // result is the object all puts go to and the one returned, so a caller passing json gets
        // back the same instance, now changed.
        JSONObject result = json;
        if (result == null) {
            result = new JSONObject();
        }
        // A zero int is left out. For example, status 0 puts no key, and readInfo later turns the
        // absent key back into 0, so the field reads back the same either way.
        if (info.status != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 175), info.status);
        }
        if (info.type != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 94), info.type);
        }
        // A string is put only when it is neither null nor "". A null field is therefore absent
        // from the output and comes back as "" on read, not null.
        if ((info.preloadId != null) && (!info.preloadId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 137), info.preloadId);
        }
        if (info.checkStatus != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 68), info.checkStatus);
        }
        // A long is left out only when it is exactly 0L, so negative values are still written.
        if (info.loadDataTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 244), info.loadDataTime);
        }
        if (info.beforeLoadDataTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 107), info.beforeLoadDataTime);
        }
        if (info.checkDataTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 41), info.checkDataTime);
        }
        if (info.loadAndCheckDataTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 103), info.loadAndCheckDataTime);
        }
        if (info.costTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 168), info.costTime);
        }
        // Unlike scalars, the ids list is passed to putValue with no emptiness or null check; what
        // happens with a null list is up to JsonUtils.putValue.
        JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 143), info.ids);
        if (info.count != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 95), info.count);
        }
        if (info.cacheValidTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 42), info.cacheValidTime);
        }
        if (info.size != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 10), info.size);
        }
        if ((info.url != null) && (!info.url.equals(""))) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 48), info.url);
        }
        if (info.creativeId != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 158), info.creativeId);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 92), info.materialType);
        }
        if (info.totalCount != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 167), info.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are put unconditionally, like ids.
        JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 3), info.creativeIds);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 95), info.preloadIds);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 171), info.materialTypes);
        if (info.updateType != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 80), info.updateType);
        }
        if (info.clearCount != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 245), info.clearCount);
        }
        if (info.clearImageCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 54), info.clearImageCount);
        }
        if (info.clearVideoCount != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 245), info.clearVideoCount);
        }
        if (info.requestType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 12), info.requestType);
        }
        if (info.loadType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 187), info.loadType);
        }
        if (info.posId != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 18), info.posId);
        }
        if (info.viewSource != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 144), info.viewSource);
        }
        // elementTypes is the last of the five lists, all put with no check.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 79), info.elementTypes);
        if ((info.interactiveStyle != null) && (!info.interactiveStyle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 162), info.interactiveStyle);
        }
        if ((info.interactivityDefaultStyle != null) && (!info.interactivityDefaultStyle.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 163), info.interactivityDefaultStyle);
        }
        if (info.showEndTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 100), info.showEndTime);
        }
        // A boolean is put only when true, so false never shows up in the output and reads back as
        // false by default.
        if (info.isRotateComposeTimeout) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 226), info.isRotateComposeTimeout);
        }
        if (info.tkDefaultTimeout != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 46), info.tkDefaultTimeout);
        }
        if (info.soSource != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 132), info.soSource);
        }
        if (info.soLoadTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 204), info.soLoadTime);
        }
        if (info.offlineSource != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 87), info.offlineSource);
        }
        if (info.offlineLoadTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 211), info.offlineLoadTime);
        }
        if (info.tkFileLoadTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 70), info.tkFileLoadTime);
        }
        if (info.tkInitTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 180), info.tkInitTime);
        }
        if (info.tkRenderTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 144), info.tkRenderTime);
        }
        if (info.nativeLoadTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 242), info.nativeLoadTime);
        }
        // isWebTimeout follows the same true-only rule.
        if (info.isWebTimeout) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 136), info.isWebTimeout);
        }
        if (info.webLoadTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 137), info.webLoadTime);
        }
        // templateId follows the non-null, non-empty rule used for the other strings.
        if ((info.templateId != null) && (!info.templateId.equals(""))) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 79), info.templateId);
        }
        if (info.templateVersionCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 185), info.templateVersionCode);
        }
        if (info.tkTotalTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 151), info.tkTotalTime);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 196), info.actionType);
        }
        if (info.callbackType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 221), info.callbackType);
        }
        // tkRenderType is compared to 0L because the field is treated as a long on both read and
        // write.
        if (info.tkRenderType != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 112), info.tkRenderType);
        }
        if (info.loadProcessType != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 90), info.loadProcessType);
        }
        // rootVisible and parentVisible are each written only when true.
        if (info.rootVisible) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 44), info.rootVisible);
        }
        if (info.parentVisible) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 51), info.parentVisible);
        }
        if (info.addLoadTime != 0L) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 99), info.addLoadTime);
        }
        if (info.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 146), info.buriedPointOptimizeType);
        }
        if (info.visibleCheckDelayTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 52), info.visibleCheckDelayTime);
        }
        if (info.requestLoadTime != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 156), info.requestLoadTime);
        }
        if (info.showType != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[0], 167), info.showType);
        }
        // showDurationMs follows the same zero-skip rule as the other longs.
        if (info.showDurationMs != 0L) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 148), info.showDurationMs);
        }
        // hasUnbind is the last field written, under the true-only rule.
        if (info.hasUnbind) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 241), info.hasUnbind);
        }
        // The result holds only the non-default scalars plus all five lists, so its key count
        // depends on how many fields are set.
        return result;
    }
}
