/*
 * Collects per-page load timings for web pages and reports them, alongside download statistics for
 * hybrid packages. Each page key maps to a JSONObject in the shared static pageInfoCache.
 * getPageInfo creates that object the first time any record or mark method touches the key, and
 * the record and mark methods then fill it with timestamped keys. A completion event passed to
 * recordJsonEvent merges the page's own metrics, picks a success or failure report, and drops the
 * entry. The hybrid methods work apart from the cache and time a download from the start timestamp
 * the caller stored through setFileSize.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class LoadStatReporter {
    /**
     * Maps each page key to the JSONObject of timestamps gathered for that page. Entries stay
     * until reportWebViewLoad or recordJsonEvent removes them.
     */
    public static final Map<String, JSONObject> pageInfoCache = new HashMap<>();
    public static boolean firstLoad = true;

    public static final class LoadErrorInfo {
        public String msg;

    }

    public static void reportHybridLoadSuccess(ApkDownloadInfo apkDownloadInfo, int i) {
        // The caller stores the download start time through setFileSize, so this subtraction gives
        // elapsed milliseconds. startDownload calls this right after storing it, so the interval
        // sent is near 0.
        long currentTimeMillis = System.currentTimeMillis() - apkDownloadInfo.getFileSize();
        CommercialReport.report(ByteStrings.decode(new byte[]{}, 251), new HybridLoadMsg().setSceneId(apkDownloadInfo.appId).setH5Version(apkDownloadInfo.version).setLoadType(apkDownloadInfo.loadType).setState(i).setPackageUrl(apkDownloadInfo.packageUrl).setInterval(String.valueOf(currentTimeMillis)));
    }

    public static void recordEvent(String str, String str2) {
        JsonUtils.putValue(getPageInfo(str), StringDecoder.decode(new byte[]{}, 162) + str2, System.currentTimeMillis());
    }

    private static void reportSuccess(String str, String str2) {
        reportWebViewLoad(str, str2, 1, "");
    }

    public static void reportFailure(String str, String str2) {
        reportWebViewLoad(str, "", 2, str2);
    }

    public static void recordResource(String str, String str2, String str3) {
        // When the resource string contains the marker, only the text after the last separator is
        // kept. The key then holds a short name instead of the full string.
        if (str3.contains(ByteStrings.decode(new byte[]{}, 159))) {
            str3 = str3.substring(str3.lastIndexOf(ByteStrings.decode(new byte[]{}, 111)) + 1);
        }
        JsonUtils.putValue(getPageInfo(str), ByteStrings.decode(new byte[]{}, 47) + str2 + ByteStrings.decode(new byte[]{}, 150) + str3, System.currentTimeMillis());
    }

    public static void recordResourceError(String str, String str2, String str3) {
        if (str3.contains(ByteStrings.decode(new byte[]{}, 129))) {
            str3 = str3.substring(str3.lastIndexOf(ByteStrings.decode(new byte[]{}, 92)) + 1);
        }
        JsonUtils.putValue(getPageInfo(str), ByteStrings.decode(new byte[]{}, 142) + str2 + StringDecoder.decode(new byte[]{}, 111) + str3, System.currentTimeMillis());
    }

    private static JSONObject getPageInfo(String str) {
        Map<String, JSONObject> map = pageInfoCache;
        JSONObject jSONObject = map.get(str);
        if (jSONObject != null) {
            return jSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        map.put(str, jSONObject2);
        return jSONObject2;
    }

    private static void removePageInfo(String str) {
        pageInfoCache.remove(str);
    }

    public static void markPageStart(String str) {
        JSONObject pageInfo = getPageInfo(str);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        // Elapsed time since the preload manager's init time, or -1 when that time is zero or
        // negative. For example, an init 2500 ms ago gives 2500.
        long currentTimeMillis = initTime <= 0 ? -1 : System.currentTimeMillis() - initTime;
        JsonUtils.putValue(pageInfo, ByteStrings.decode(new byte[]{}, 236), System.currentTimeMillis());
        JsonUtils.putValue(pageInfo, StringDecoder.decode(new byte[]{}, 174), currentTimeMillis);
        // 1 for the first page started in this process and 2 for every later one, because
        // firstLoad is cleared right after.
        JsonUtils.putValue(pageInfo, ByteStrings.decode(new byte[]{}, 215), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void reportHybridLoadFailure(ApkDownloadInfo apkDownloadInfo, int i, int i2, String str) {
        long currentTimeMillis = System.currentTimeMillis() - apkDownloadInfo.getFileSize();
        CommercialReport.report(ByteStrings.decode(new byte[]{}, 229), new HybridLoadMsg().setSceneId(apkDownloadInfo.appId).setH5Version(apkDownloadInfo.version).setLoadType(apkDownloadInfo.loadType).setState(0).setPackageUrl(apkDownloadInfo.packageUrl).setFailState(i2).setInterval(String.valueOf(currentTimeMillis)).setFailReason(str));
    }

    public static void reportHybridLoad(String str, String str2, int i, String str3, long j) {
        String decode = StringDecoder.decode(new byte[]{}, 37);
        if (i == 2) {
            decode = StringDecoder.decode(new byte[]{}, 54);
        }
        // Intervals over one minute, or negative ones, are replaced by -1. For example, 75000
        // becomes -1, while 4200 is sent as is.
        if (j > 60000 || j < 0) {
            j = -1;
        }
        CommercialReport.reportDirect(decode, new HybridLoadMsg().setSceneId(str2).setUrl(str).setState(i).setInterval(String.valueOf(j)).setFailReason(str3));
    }

    public static void recordJsonEvent(String str, String str2, String str3, String str4) {
        JSONObject pageInfo = getPageInfo(str2);
        // The timestamp is recorded for every event type. Only the one special type goes on to
        // parse the payload and report; with an empty payload nothing is reported and the entry
        // stays cached.
        JsonUtils.putValue(pageInfo, StringDecoder.decode(new byte[]{}, 30) + str3, System.currentTimeMillis());
        if (!str3.equals(StringDecoder.decode(new byte[]{}, 13))) {
            return;
        }
        if (!TextUtils.isEmpty(str4)) {
            try {
                JSONObject jSONObject = new JSONObject(str4);
                // optInt yields 0 when the status is missing, so anything other than exactly 1 is
                // reported as a failure.
                int optInt = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 89));
                String optString = jSONObject.optString(ByteStrings.decode(new byte[]{}, 240), "");
                String optString2 = jSONObject.optString(ByteStrings.decode(new byte[]{}, 108), "");
                if (!TextUtils.isEmpty(optString2)) {
                    JSONObject jSONObject2 = new JSONObject(optString2);
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // Keys from the nested metrics object overwrite any timestamps already
                        // stored under the same names.
                        pageInfo.put(next, jSONObject2.opt(next));
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    if (optInt == 1) {
                        reportSuccess(str, str2);
                    } else {
                        reportFailure(str, optString);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON lands here. The exception is only logged, and the entry is still
                // removed after the try, even when no URL was given.
                Logger2.printStackTrace(e);
            } catch (Throwable th) {
                removePageInfo(str2);
                throw th;
            }
            removePageInfo(str2);
        }
    }

    private static void reportWebViewLoad(String str, String str2, int i, String str3) {
        // Interval codes: -3 when the page has no entry, and -2 when its start timestamp is
        // missing or not positive. -1 means the elapsed time is negative or above 100000 ms;
        // otherwise the elapsed milliseconds are sent, so a start 3200 ms ago gives 3200.
        JSONObject jSONObject = pageInfoCache.get(str2);
        long j = -3;
        String decode = ByteStrings.decode(new byte[]{}, 27);
        if (i == 2) {
            decode = StringDecoder.decode(new byte[]{}, 13);
        }
        if (jSONObject == null) {
            j = -3;
        } else {
            long optLong = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 111));
            if (optLong <= 0) {
                j = -2;
            } else {
                j = System.currentTimeMillis() - optLong;
                if (j > 100000 || j < 0) {
                    j = -1;
                }
            }
        }
        // The whole page object, both its timestamps and any merged metrics, is sent as the
        // cost-time string. An empty string is sent when the page has no entry.
        CommercialReport.report(decode, new WebViewLoadMsg().setUrl(str).setState(i).setCostTime(jSONObject != null ? jSONObject.toString() : "").setInterval(String.valueOf(j)).setFailReason(str3));
        removePageInfo(str2);
    }


}
