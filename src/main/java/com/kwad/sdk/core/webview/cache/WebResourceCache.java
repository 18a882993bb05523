/*
 * Serves WebView resource requests from files unpacked on disk, using two static in-memory maps
 * shared by all callers. loadResponse asks loadEntry for an entry. loadEntry first tries the host
 * remembered for the app id. On a miss it reads the package's JSON index, fills the entry map with
 * every listed file and records a host for the app id. loadResponse then checks the entry, opens
 * its file and passes the stream to buildResponse, which wraps it in a WebResourceResponse; each
 * failure returns null and leaves a reason in the LoadErrorInfo.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.chi.lp.uUHh;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.model.ResourceEntry;
import com.kwad.sdk.core.webview.cache2.Whitelist;
import com.kwad.sdk.core.webview.cache2.WebViewCacheFiles;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter.LoadErrorInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oOo0oooo.runtime.support.errors.text.format.ThrowableText;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceCache {
    /**
     * Entries are keyed by the decimal string of a key's hashCode, not by the key itself. putEntry
     * hashes the index's file key while getEntry hashes host plus URL path, so a lookup hits only
     * when those two strings hash the same, as when they are equal.
     */
    private static final Map<String, ResourceEntry> entriesByHash = new ConcurrentHashMap<>();
    /**
     * Keyed by the app id of an ApkDownloadInfo; holds the host taken from that app's index so
     * later lookups can skip reading the index file.
     */
    private static final Map<String, String> hostByCacheKey = new ConcurrentHashMap<>();

    /**
     * Example: host h and a URL whose path is /js/a.js give h/js/a.js. Query and fragment are
     * dropped, so URLs differing only in those resolve to one entry.
     */
    private static String buildCacheKey(String host, String url) {
        return host + Uri.parse(url).getPath();
    }

    private static ResourceEntry getEntry(String cacheKey) {
        return entriesByHash.get(String.valueOf(cacheKey.hashCode()));
    }

    private static String getHostMapping(String appId) {
        return hostByCacheKey.get(appId);
    }

    private static void putEntry(String fileKey, ResourceEntry entry) {
        entriesByHash.put(String.valueOf(fileKey.hashCode()), entry);
    }

    /**
     * An empty host or app id is ignored, so an index with no keys and no earlier host never
     * stores a mapping.
     */
    private static void putHostMapping(String appId, String host) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(appId)) {
            hostByCacheKey.put(appId, host);
        }
    }

    /**
     * Returns null on any failure, each with its own message in info.msg: an exception from
     * loadEntry, no entry, an entry without a file path, a MIME type the Whitelist rejects, or a
     * file that cannot be opened. The checks run in that order, so a file is opened only for an
     * allowed type.
     */
    @Nullable
    public static WebResourceResponse loadResponse(Context context, String url, ApkDownloadInfo extra, LoadErrorInfo info, boolean debug) {
        ResourceEntry resourceEntry;
        try {
            resourceEntry = loadEntry(context, extra, url, info);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            info.msg = uUHh.o0ooOOoo(new byte[]{}, 193) + ThrowableText.describe(e);
            resourceEntry = null;
        }
        // loadEntry may already have set info.msg; it is logged first, and a default is written
        // only when the message is still empty.
        if (resourceEntry == null) {
            logMessage(debug, info.msg);
            if (TextUtils.isEmpty(info.msg)) {
                info.msg = oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 177);
            }
            return null;
        } else if (TextUtils.isEmpty(resourceEntry.filePath)) {
            logMessage(debug, uUHh.o0ooOOoo(new byte[]{}, 242) + url + oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 75));
            info.msg = uUHh.o0ooOOoo(new byte[]{}, 12);
            return null;
        } else if (!Whitelist.isAllowed(resourceEntry.mimeType)) {
            logMessage(debug, oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 254) + resourceEntry.mimeType + uUHh.o0ooOOoo(new byte[]{}, 173));
            info.msg = oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 135) + resourceEntry.mimeType + uUHh.o0ooOOoo(new byte[]{}, 143);
            return null;
        } else {
            // The stream is not closed here; on success it is handed to the WebResourceResponse,
            // from which the WebView reads the body.
            BufferedInputStream stream = FileUtils.openBufferedStream(resourceEntry.filePath);
            if (stream != null) {
                return buildResponse(stream, resourceEntry);
            }
            logMessage(debug, uUHh.o0ooOOoo(new byte[]{}, 26) + url + uUHh.o0ooOOoo(new byte[]{}, 145));
            info.msg = oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 134) + resourceEntry.filePath;
            return null;
        }
    }

    /**
     * Logs only when debug is false; with debug true nothing is written.
     */
    private static void logMessage(boolean debug, String msg) {
        if (!debug) {
            Logger2.d(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 214), msg);
        }
    }

    // Looks the entry up in memory; otherwise reads the package's JSON index and caches all of its entries.
    private static ResourceEntry loadEntry(Context context, ApkDownloadInfo apkDownloadInfo, String url, LoadErrorInfo loadErrorInfo) throws IOException, JSONException {
        ResourceEntry resourceEntry = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream fileInputStream = null;
        try {
            // Fast path: with a host already known for this app id, the entry map may answer
            // without touching disk.
            String hostMapping = getHostMapping(apkDownloadInfo.appId);
            if (!TextUtils.isEmpty(hostMapping)) {
                resourceEntry = getEntry(buildCacheKey(hostMapping, url));
            }
            // Reached on a first load or on a miss under the known host. The index is then read
            // and every entry re-put, so each repeated miss costs a full parse.
            if (resourceEntry == null) {
                String nestedFilePath = WebViewCacheFiles.getNestedFilePath(context, apkDownloadInfo.md5);
                // Early returns close the streams themselves because the try has no finally; both
                // are still null at this point.
                if (nestedFilePath == null) {
                    loadErrorInfo.msg = uUHh.o0ooOOoo(new byte[]{}, 67);
                    IoUtils.closeQuietly(fileInputStream);
                    IoUtils.closeQuietly(inputStreamReader);
                    return null;
                }
                File file = new File(nestedFilePath);
                if (file.exists()) {
                    fileInputStream = new FileInputStream(file);
                    inputStreamReader = new InputStreamReader(fileInputStream);
                    String content = StreamUtils.readString(inputStreamReader);
                    if (TextUtils.isEmpty(content)) {
                        loadErrorInfo.msg = uUHh.o0ooOOoo(new byte[]{}, 166);
                        IoUtils.closeQuietly(fileInputStream);
                        IoUtils.closeQuietly(inputStreamReader);
                        return null;
                    }
                    JSONObject json = new JSONObject(content);
                    Iterator<String> keys = json.keys();
                    // Starts from the remembered host so that an index with no keys keeps it.
                    String host = hostMapping;
                    while (keys.hasNext()) {
                        String fileKey = keys.next();
                        JSONObject entryJson = json.getJSONObject(fileKey);
                        ResourceEntry entry = new ResourceEntry();
                        entry.parseJson(entryJson);
                        // The host is parsed from a constant prefix joined to the file key. Each
                        // entry overwrites host, so after the loop it holds the last key's host,
                        // and that single host is what gets stored for the app id.
                        host = entry.host = Uri.parse(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 170) + fileKey).getHost();
                        // The file lives under the package's directory, named by its index key.
                        entry.filePath = WebViewCacheFiles.getDirPath(context, apkDownloadInfo.md5) + uUHh.o0ooOOoo(new byte[]{}, 251) + fileKey;
                        if (TextUtils.isEmpty(entry.mimeType)) {
                            // Without a type in the index, one is guessed from the file name; the
                            // guess may be null, and loadResponse's Whitelist check then receives
                            // that null.
                            entry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(entry.filePath);
                        }
                        putEntry(fileKey, entry);
                    }
                    putHostMapping(apkDownloadInfo.appId, host);
                    // Looks up again with the host just found, which may differ from the one tried
                    // earlier.
                    resourceEntry = getEntry(buildCacheKey(host, url));
                } else {
                    loadErrorInfo.msg = oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 237) + nestedFilePath;
                    IoUtils.closeQuietly(fileInputStream);
                    // The reader was never opened on this path.
                    IoUtils.closeQuietly((Closeable) null);
                    return null;
                }
            }
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            return resourceEntry;
        } catch (Throwable e) {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            throw e;
        }
    }

    /**
     * On API 21 and above, builds a response carrying the entry's status, a constant reason phrase
     * and six headers. Three header values come from the entry's headers, one is the MIME type and
     * two are constants; values from the entry may be null. Older APIs accept only MIME type,
     * encoding and stream, so status and headers are not passed there.
     */
    private static WebResourceResponse buildResponse(InputStream inputStream, ResourceEntry resourceEntry) {
        WebResourceResponse webResourceResponse;
        String mimeType = resourceEntry.mimeType;
        if (Build.VERSION.SDK_INT >= 21) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 126), resourceEntry.headers.origin);
            hashMap.put(uUHh.o0ooOOoo(new byte[]{}, 153), oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 39));
            hashMap.put(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 28), resourceEntry.headers.cacheControl);
            hashMap.put(uUHh.o0ooOOoo(new byte[]{}, 74), mimeType);
            hashMap.put(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 114), resourceEntry.headers.lastModified);
            hashMap.put(oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 195), uUHh.o0ooOOoo(new byte[]{}, 116));
            // The encoding is empty on this branch, while the older branch passes a constant.
            webResourceResponse = new WebResourceResponse(resourceEntry.mimeType, "", resourceEntry.status, oOo0oooo.ooOO.oo00ooo.o0ooOOoo.o0ooOOoo.o0ooOOoo.o0ooOOoo(new byte[]{}, 183), hashMap, inputStream);
        } else {
            webResourceResponse = new WebResourceResponse(mimeType, uUHh.o0ooOOoo(new byte[]{}, 27), inputStream);
        }
        return webResourceResponse;
    }
}
