/*
 * Maps a report model of type n to and from org.json objects through the SDK's JsonParser
 * interface. parseJson casts the model and hands it to a, which copies each known key into the
 * matching field. toJson hands it to b, which writes the fields into a target object and returns
 * that object. Neither helper keeps state between calls; each works only on the model and JSON
 * object passed in. Missing keys read as 0, empty, false or null, and b leaves out most of those
 * values, so absence stands for the default.
 */
package com.kwad.sdk.core.b.a;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.n;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import guard.runtime.text.codec.decoder.AdOpenCallback;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models and calls.
 */
public final class ix implements JsonParser {
    /**
     * Fills reportData in place. Every field below is assigned, so a field whose key is absent is
     * reset to its opt default rather than keeping an earlier value.
     */
    private static void a(n reportData, JSONObject jSONObject) {
        // A null source leaves the model as it was, including its nested URLPackage and n.a
        // objects, instead of resetting them.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number, so 0
        // means "not reported" for each long field below.
        reportData.timestamp = jSONObject.optLong(ByteStrings.decode(new byte[0], 173));
        reportData.sessionId = jSONObject.optString(ByteStrings.decode(new byte[0], 120));
        // optString turns an explicit JSON null into the text "null". Comparing against
        // JSONObject.NULL.toString() maps that back to an empty string. A real string value
        // spelled null is cleared the same way, and each string field in this method repeats this
        // check.
        if (JSONObject.NULL.toString().equals(reportData.sessionId)) {
            reportData.sessionId = "";
        }
        reportData.KI = jSONObject.optLong(ByteStrings.decode(new byte[0], 202));
        reportData.aDX = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 226));
        reportData.actionType = jSONObject.optLong(ByteStrings.decode(new byte[0], 133));
        reportData.MK = jSONObject.optString(AdOpenCallback.decode(new byte[0], 217));
        if (JSONObject.NULL.toString().equals(reportData.MK)) {
            reportData.MK = "";
        }
        // llsid follows the same optLong rule, so an absent key and a reported 0 both end up as 0.
        reportData.llsid = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 45));
        // optJSONObject returns null for a missing key or a non-object value, so aDY and aDZ can
        // be null after parsing. The object returned is the one held inside the source, so edits
        // made through either reference are seen by both.
        reportData.aDY = jSONObject.optJSONObject(AdOpenCallback.decode(new byte[0], 130));
        reportData.aDZ = jSONObject.optJSONObject(ByteStrings.decode(new byte[0], 43));
        reportData.posId = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 137));
        // optInt truncates a fractional JSON number toward zero, so a contentType of 3.7 becomes
        // 3.
        reportData.contentType = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 36));
        reportData.realShowType = jSONObject.optInt(ByteStrings.decode(new byte[0], 118));
        reportData.photoId = jSONObject.optLong(ByteStrings.decode(new byte[0], 159));
        reportData.position = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 116));
        reportData.aEa = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 167));
        reportData.aEb = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 249));
        reportData.aEc = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 66));
        reportData.Zq = jSONObject.optLong(ByteStrings.decode(new byte[0], 202));
        // optLong also accepts numeric text, so a blockDuration given as the string "12" is read
        // as 12.
        reportData.blockDuration = jSONObject.optLong(ByteStrings.decode(new byte[0], 225));
        reportData.aEd = jSONObject.optLong(ByteStrings.decode(new byte[0], 114));
        reportData.aEe = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 80));
        reportData.aEf = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 8));
        reportData.aEg = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 196));
        // The fallback comes from parsing decoded text with new Integer. It is evaluated before
        // optInt runs, whether or not the key exists. If that parse throws NumberFormatException,
        // fields assigned above stay changed and fields below are not touched.
        reportData.contentSourceType = jSONObject.optInt(ByteStrings.decode(new byte[0], 64), new Integer(AdOpenCallback.decode(new byte[0], 211)).intValue());
        reportData.avm = jSONObject.optInt(ByteStrings.decode(new byte[0], 197));
        reportData.entryPageSource = jSONObject.optString(AdOpenCallback.decode(new byte[0], 194));
        if (JSONObject.NULL.toString().equals(reportData.entryPageSource)) {
            reportData.entryPageSource = "";
        }
        // A fresh URLPackage replaces any previous one before parsing, so nothing from an earlier
        // parse survives. optJSONObject passes null here when the key is missing; how parseJson
        // treats null is up to URLPackage.
        reportData.urlPackage = new URLPackage();
        reportData.urlPackage.parseJson(jSONObject.optJSONObject(AdOpenCallback.decode(new byte[0], 249)));
        // aEh gets its own URLPackage instance, so it never shares state with urlPackage.
        reportData.aEh = new URLPackage();
        reportData.aEh.parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[0], 51)));
        reportData.UR = jSONObject.optLong(ByteStrings.decode(new byte[0], 233));
        reportData.aEi = jSONObject.optString(AdOpenCallback.decode(new byte[0], 78));
        if (JSONObject.NULL.toString().equals(reportData.aEi)) {
            reportData.aEi = "";
        }
        // optJSONArray yields null for a missing key or a non-array value, so aEj, aEk and the
        // later array fields may be null after parsing. When present, they are the arrays held by
        // the source.
        reportData.aEj = jSONObject.optJSONArray(AdOpenCallback.decode(new byte[0], 174));
        reportData.aEk = jSONObject.optJSONArray(ByteStrings.decode(new byte[0], 78));
        // The nested n.a model is built fresh and filled through its own parseJson, the same
        // pattern as the URLPackage fields.
        reportData.aEl = new n.a();
        reportData.aEl.parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[0], 179)));
        reportData.aEm = jSONObject.optInt(ByteStrings.decode(new byte[0], 174));
        reportData.aEn = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 187));
        // Same defaulted-int pattern as contentSourceType. The six ints read with an explicit
        // fallback (contentSourceType, aEo, aEp, errorCode, pageType, aED) are exactly the six
        // primitive fields that b writes unconditionally.
        reportData.aEo = jSONObject.optInt(ByteStrings.decode(new byte[0], 134), new Integer(ByteStrings.decode(new byte[0], 18)).intValue());
        reportData.aaU = jSONObject.optInt(ByteStrings.decode(new byte[0], 243));
        reportData.aEp = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 243), new Integer(AdOpenCallback.decode(new byte[0], 248)).intValue());
        reportData.aEq = jSONObject.optString(AdOpenCallback.decode(new byte[0], 109));
        if (JSONObject.NULL.toString().equals(reportData.aEq)) {
            reportData.aEq = "";
        }
        reportData.errorMsg = jSONObject.optString(AdOpenCallback.decode(new byte[0], 149));
        if (JSONObject.NULL.toString().equals(reportData.errorMsg)) {
            reportData.errorMsg = "";
        }
        // errorCode uses a fallback rather than 0 when the key is missing, so an absent key and an
        // explicit 0 can give different values here.
        reportData.errorCode = jSONObject.optInt(ByteStrings.decode(new byte[0], 91), new Integer(AdOpenCallback.decode(new byte[0], 165)).intValue());
        reportData.creativeId = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 204));
        reportData.aEt = jSONObject.optString(AdOpenCallback.decode(new byte[0], 143));
        if (JSONObject.NULL.toString().equals(reportData.aEt)) {
            reportData.aEt = "";
        }
        reportData.aEu = jSONObject.optJSONObject(ByteStrings.decode(new byte[0], 113));
        reportData.aEv = jSONObject.optJSONArray(ByteStrings.decode(new byte[0], 81));
        // downloadDuration is a plain optLong read, so a missing key leaves it at 0.
        reportData.downloadDuration = jSONObject.optLong(ByteStrings.decode(new byte[0], 143));
        reportData.pageType = jSONObject.optInt(ByteStrings.decode(new byte[0], 62), new Integer(AdOpenCallback.decode(new byte[0], 166)).intValue());
        reportData.aEw = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 231));
        reportData.aEx = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 122));
        reportData.aEy = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 103));
        reportData.aEA = jSONObject.optJSONArray(ByteStrings.decode(new byte[0], 136));
        // optBoolean is false for a missing key or a value that is neither a boolean nor the text
        // true or false. b writes aEB back only when it is true.
        reportData.aEB = jSONObject.optBoolean(ByteStrings.decode(new byte[0], 245));
        reportData.aEC = jSONObject.optString(AdOpenCallback.decode(new byte[0], 37));
        if (JSONObject.NULL.toString().equals(reportData.aEC)) {
            reportData.aEC = "";
        }
        reportData.aED = jSONObject.optInt(ByteStrings.decode(new byte[0], 209), new Integer(ByteStrings.decode(new byte[0], 239)).intValue());
        // optLong truncates a JSON double toward zero, so a clickTime of 12.9 is stored as 12.
        reportData.clickTime = jSONObject.optLong(ByteStrings.decode(new byte[0], 219));
        reportData.aEF = jSONObject.optLong(ByteStrings.decode(new byte[0], 115));
        reportData.aEG = jSONObject.optInt(ByteStrings.decode(new byte[0], 236));
        reportData.aEH = jSONObject.optString(AdOpenCallback.decode(new byte[0], 245));
        if (JSONObject.NULL.toString().equals(reportData.aEH)) {
            reportData.aEH = "";
        }
        reportData.aEI = jSONObject.optLong(ByteStrings.decode(new byte[0], 112));
        reportData.aEJ = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 252));
        reportData.aEK = jSONObject.optLong(ByteStrings.decode(new byte[0], 104));
        reportData.aEL = jSONObject.optLong(ByteStrings.decode(new byte[0], 166));
        reportData.aEM = jSONObject.optString(AdOpenCallback.decode(new byte[0], 234));
        if (JSONObject.NULL.toString().equals(reportData.aEM)) {
            reportData.aEM = "";
        }
        reportData.TN = jSONObject.optString(ByteStrings.decode(new byte[0], 136));
        if (JSONObject.NULL.toString().equals(reportData.TN)) {
            reportData.TN = "";
        }
        // TV, TW and TU are plain long reads with the 0 default, unlike the fallback-based ints
        // above.
        reportData.TV = jSONObject.optLong(ByteStrings.decode(new byte[0], 32));
        reportData.TW = jSONObject.optLong(AdOpenCallback.decode(new byte[0], 20));
        reportData.aEN = jSONObject.optInt(ByteStrings.decode(new byte[0], 93));
        reportData.aEO = jSONObject.optJSONArray(ByteStrings.decode(new byte[0], 98));
        reportData.TU = jSONObject.optLong(ByteStrings.decode(new byte[0], 85));
        reportData.aER = jSONObject.optJSONArray(ByteStrings.decode(new byte[0], 32));
        reportData.aES = jSONObject.optString(AdOpenCallback.decode(new byte[0], 46));
        if (JSONObject.NULL.toString().equals(reportData.aES)) {
            reportData.aES = "";
        }
        reportData.aET = jSONObject.optString(ByteStrings.decode(new byte[0], 141));
        if (JSONObject.NULL.toString().equals(reportData.aET)) {
            reportData.aET = "";
        }
        reportData.aEU = jSONObject.optString(ByteStrings.decode(new byte[0], 147));
        if (JSONObject.NULL.toString().equals(reportData.aEU)) {
            reportData.aEU = "";
        }
        reportData.aEV = jSONObject.optString(AdOpenCallback.decode(new byte[0], 172));
        if (JSONObject.NULL.toString().equals(reportData.aEV)) {
            reportData.aEV = "";
        }
        reportData.aEW = jSONObject.optString(ByteStrings.decode(new byte[0], 234));
        if (JSONObject.NULL.toString().equals(reportData.aEW)) {
            reportData.aEW = "";
        }
        // aEX, aFa, aFb and sdkType are plain optInt reads, so each becomes 0 when its key is
        // absent.
        reportData.aEX = jSONObject.optInt(ByteStrings.decode(new byte[0], 250));
        reportData.aEY = jSONObject.optString(ByteStrings.decode(new byte[0], 114));
        if (JSONObject.NULL.toString().equals(reportData.aEY)) {
            reportData.aEY = "";
        }
        reportData.aEZ = jSONObject.optString(AdOpenCallback.decode(new byte[0], 160));
        if (JSONObject.NULL.toString().equals(reportData.aEZ)) {
            reportData.aEZ = "";
        }
        reportData.trace = jSONObject.optString(AdOpenCallback.decode(new byte[0], 158));
        if (JSONObject.NULL.toString().equals(reportData.trace)) {
            reportData.trace = "";
        }
        reportData.aFa = jSONObject.optInt(ByteStrings.decode(new byte[0], 182));
        reportData.aFb = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 139));
        reportData.sdkVersion = jSONObject.optString(ByteStrings.decode(new byte[0], 44));
        if (JSONObject.NULL.toString().equals(reportData.sdkVersion)) {
            reportData.sdkVersion = "";
        }
        reportData.aFc = jSONObject.optString(ByteStrings.decode(new byte[0], 86));
        if (JSONObject.NULL.toString().equals(reportData.aFc)) {
            reportData.aFc = "";
        }
        reportData.aar = jSONObject.optString(ByteStrings.decode(new byte[0], 55));
        if (JSONObject.NULL.toString().equals(reportData.aar)) {
            reportData.aar = "";
        }
        reportData.sdkType = jSONObject.optInt(AdOpenCallback.decode(new byte[0], 126));
        reportData.aFd = jSONObject.optLong(ByteStrings.decode(new byte[0], 41));
        reportData.aFe = jSONObject.optLong(ByteStrings.decode(new byte[0], 89));
        reportData.aAd = jSONObject.optLong(ByteStrings.decode(new byte[0], 184));
        // KF and KG are the last fields read. The method returns nothing; callers read the result
        // from reportData itself.
        reportData.KF = jSONObject.optString(ByteStrings.decode(new byte[0], 94));
        if (JSONObject.NULL.toString().equals(reportData.KF)) {
            reportData.KF = "";
        }
        reportData.KG = jSONObject.optString(ByteStrings.decode(new byte[0], 187));
        if (JSONObject.NULL.toString().equals(reportData.KG)) {
            reportData.KG = "";
        }
    }

    /**
     * Writes reportData into jSONObject and returns it. A new object is created only when null is
     * passed; otherwise values are added to the caller's object, which is then the one returned.
     */
    private static JSONObject b(n reportData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Long and int fields equal to 0 are left out. A timestamp of 0 adds no key and a
        // timestamp of 1500 adds one, and optLong reads a missing key as 0 again.
        if (reportData.timestamp != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 19), reportData.timestamp);
        }
        // Strings are written only when non-null and non-empty. This matches a, which turns
        // missing or JSON-null strings into "", so an empty string is expressed by leaving the key
        // out.
        if (!(reportData.sessionId == null || reportData.sessionId.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 242), reportData.sessionId);
        }
        if (reportData.KI != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 161), reportData.KI);
        }
        if (reportData.aDX != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 33), reportData.aDX);
        }
        if (reportData.actionType != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 102), reportData.actionType);
        }
        if (!(reportData.MK == null || reportData.MK.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 113), reportData.MK);
        }
        if (reportData.llsid != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 29), reportData.llsid);
        }
        // Objects and arrays go to JsonUtils.putValue with no null check, so what happens with a
        // null aDY or aDZ is decided inside JsonUtils.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 29), reportData.aDY);
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 162), reportData.aDZ);
        if (reportData.posId != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 159), reportData.posId);
        }
        if (reportData.contentType != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 14), reportData.contentType);
        }
        if (reportData.realShowType != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 241), reportData.realShowType);
        }
        if (reportData.photoId != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 220), reportData.photoId);
        }
        if (reportData.position != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 88), reportData.position);
        }
        if (reportData.aEa != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 52), reportData.aEa);
        }
        if (reportData.aEb != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 82), reportData.aEb);
        }
        if (reportData.aEc != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 232), reportData.aEc);
        }
        if (reportData.Zq != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 244), reportData.Zq);
        }
        if (reportData.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 203), reportData.blockDuration);
        }
        if (reportData.aEd != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 5), reportData.aEd);
        }
        if (reportData.aEe != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 65), reportData.aEe);
        }
        if (reportData.aEf != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 135), reportData.aEf);
        }
        if (reportData.aEg != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 199), reportData.aEg);
        }
        // contentSourceType is written even when 0. When the key is absent, a reads it with a
        // fallback that need not be 0, so writing it keeps an explicit 0 distinct from absence.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 52), reportData.contentSourceType);
        if (reportData.avm != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 32), reportData.avm);
        }
        if (!(reportData.entryPageSource == null || reportData.entryPageSource.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 41), reportData.entryPageSource);
        }
        // The URLPackage fields go through JsonUtils.putModel rather than putValue. After any call
        // of a with a non-null source, both are non-null because a always creates them.
        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[0], 231), reportData.urlPackage);
        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[0], 203), reportData.aEh);
        if (reportData.UR != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 37), reportData.UR);
        }
        if (!(reportData.aEi == null || reportData.aEi.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 101), reportData.aEi);
        }
        JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 247), reportData.aEj);
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 126), reportData.aEk);
        // aEl is the n.a model that a creates and fills, and it is passed to putModel like the
        // URLPackage fields.
        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[0], 198), reportData.aEl);
        if (reportData.aEm != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 191), reportData.aEm);
        }
        if (reportData.aEn != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 24), reportData.aEn);
        }
        // aEo is always written, for the same reason as contentSourceType: its read in a has its
        // own fallback.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 42), reportData.aEo);
        if (reportData.aaU != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 73), reportData.aaU);
        }
        // aEp also pairs with a fallback in a, so it is written regardless of its value.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 25), reportData.aEp);
        if (!(reportData.aEq == null || reportData.aEq.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 236), reportData.aEq);
        }
        if (!(reportData.errorMsg == null || reportData.errorMsg.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 34), reportData.errorMsg);
        }
        // errorCode is written unconditionally, so a model with errorCode 0 still records the 0
        // instead of letting a later read fall back to another value.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 231), reportData.errorCode);
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 60), reportData.creativeId);
        }
        if (!(reportData.aEt == null || reportData.aEt.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 225), reportData.aEt);
        }
        // aEu and aEv are passed through as they are. Because a keeps references to the source's
        // objects, writing them can put the same instances into two JSON trees.
        JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 229), reportData.aEu);
        JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 168), reportData.aEv);
        if (reportData.downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 143), reportData.downloadDuration);
        }
        // pageType is always written, like the other fallback-read ints.
        JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 151), reportData.pageType);
        if (reportData.aEw != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 195), reportData.aEw);
        }
        if (reportData.aEx != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 41), reportData.aEx);
        }
        if (reportData.aEy != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 181), reportData.aEy);
        }
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 42), reportData.aEA);
        // Only a true aEB is written, because false is what optBoolean returns for a missing key.
        if (reportData.aEB) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 203), reportData.aEB);
        }
        if (!(reportData.aEC == null || reportData.aEC.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 51), reportData.aEC);
        }
        // aED is the last of the six fields written without a zero check.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 181), reportData.aED);
        if (reportData.clickTime != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 87), reportData.clickTime);
        }
        if (reportData.aEF != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 137), reportData.aEF);
        }
        if (reportData.aEG != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 137), reportData.aEG);
        }
        if (!(reportData.aEH == null || reportData.aEH.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 79), reportData.aEH);
        }
        if (reportData.aEI != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 245), reportData.aEI);
        }
        if (reportData.aEJ != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 55), reportData.aEJ);
        }
        if (reportData.aEK != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 203), reportData.aEK);
        }
        if (reportData.aEL != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 53), reportData.aEL);
        }
        if (!(reportData.aEM == null || reportData.aEM.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 31), reportData.aEM);
        }
        if (!(reportData.TN == null || reportData.TN.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 23), reportData.TN);
        }
        // TV and TW are written only when non-zero, matching their plain optLong reads.
        if (reportData.TV != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 229), reportData.TV);
        }
        if (reportData.TW != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 92), reportData.TW);
        }
        if (reportData.aEN != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 79), reportData.aEN);
        }
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 162), reportData.aEO);
        if (reportData.TU != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 9), reportData.TU);
        }
        JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 110), reportData.aER);
        if (!(reportData.aES == null || reportData.aES.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 33), reportData.aES);
        }
        if (!(reportData.aET == null || reportData.aET.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 216), reportData.aET);
        }
        if (!(reportData.aEU == null || reportData.aEU.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 94), reportData.aEU);
        }
        if (!(reportData.aEV == null || reportData.aEV.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 7), reportData.aEV);
        }
        if (!(reportData.aEW == null || reportData.aEW.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 113), reportData.aEW);
        }
        // aEX is skipped when 0. A 0 set on purpose is not written, and optInt reads the missing
        // key as 0.
        if (reportData.aEX != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 2), reportData.aEX);
        }
        if (!(reportData.aEY == null || reportData.aEY.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 73), reportData.aEY);
        }
        if (!(reportData.aEZ == null || reportData.aEZ.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 68), reportData.aEZ);
        }
        if (!(reportData.trace == null || reportData.trace.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 89), reportData.trace);
        }
        if (reportData.aFa != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 157), reportData.aFa);
        }
        if (reportData.aFb != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 48), reportData.aFb);
        }
        // sdkVersion is written only when non-empty, so an empty version string adds no key.
        if (!(reportData.sdkVersion == null || reportData.sdkVersion.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 131), reportData.sdkVersion);
        }
        if (!(reportData.aFc == null || reportData.aFc.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 192), reportData.aFc);
        }
        if (!(reportData.aar == null || reportData.aar.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 216), reportData.aar);
        }
        // sdkType is an int written only when non-zero, so a type of 0 and an absent type produce
        // the same JSON.
        if (reportData.sdkType != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 158), reportData.sdkType);
        }
        if (reportData.aFd != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 191), reportData.aFd);
        }
        if (reportData.aFe != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 232), reportData.aFe);
        }
        if (reportData.aAd != 0) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 41), reportData.aAd);
        }
        // KF and KG end the output and follow the same non-null, non-empty string rule as every
        // other string field here.
        if (!(reportData.KF == null || reportData.KF.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[0], 92), reportData.KF);
        }
        if (!(reportData.KG == null || reportData.KG.equals(""))) {
            JsonUtils.putValue(jSONObject, AdOpenCallback.decode(new byte[0], 198), reportData.KG);
        }
        // Returns the filled object. When the caller passed its own object, the return value is
        // that same instance and may be ignored.
        return jSONObject;
    }

    /**
     * Casts the generic model to n. Any other JsonModel type throws ClassCastException before any
     * field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        a((n) model, jSONObject);
    }

    /**
     * Same cast for writing. The result is the passed object, or a new one when null was passed.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return b((n) model, jSONObject);
    }
}
