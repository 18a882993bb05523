/*
 * Wraps one shared OkHttpClient for GET and POST calls. Each call hands back an HttpResponse
 * holding the status code, the message, and either the body text (through setUrl) or the body
 * bytes (through setBody). Synchronous methods block on execute and return the report.
 * Asynchronous ones enqueue a tagged request and pass the report to an HttpApi.ResponseCallback on
 * OkHttp's worker thread. buildUrl turns a parameter map into the query for the GET methods,
 * errorCode is the code reported whenever a call fails or cannot be built, and all calls go
 * through the lazily created instance from getInstance.
 */
package app.http;

import android.text.TextUtils;

import com.chi.lp.ByteStrings;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.assets.archive.Logger2;
import app.strings.StringDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    private static String TAG = "HttpClientManager";
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
     */
    private static volatile HttpClientManager instance;
    private static ReentrantLock lock = new ReentrantLock();
    private OkHttpClient client;
    /**
     * The code put in the report when no HTTP response arrived. It is public and static, so every
     * later failure report uses its current value.
     */
    public static int errorCode = -1;
    /**
     * Source of the connect, read and write timeouts, which the constructor reads in seconds.
     */
    private RequestConfig config;

    /**
     * Lets the anonymous callbacks log under the same tag as the class.
     */
    public static String getTag() {
        return TAG;
    }

    private HttpClientManager() {
        try {
            config = new RequestConfig();

            // NO_PROXY makes calls connect directly, ignoring any system proxy setting.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(config.connectTimeout, TimeUnit.SECONDS).readTimeout(config.readTimeout, TimeUnit.SECONDS).writeTimeout(config.writeTimeout, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY);

            client = builder.build();
        } catch (Exception e) {
        }
    }

    public static HttpClientManager getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            lock.lock();
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;

    }

    // Cancels running and queued calls that carry the given tag.
    public void cancelByTag(String tag) {
        // A null or empty tag cancels nothing. Running and queued calls are checked separately
        // because the dispatcher keeps them in separate lists. A call matches when its request tag
        // equals tag, as set by the async methods' tag(tag).
        if (!TextUtils.isEmpty(tag)) {
            for (Call call : client.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 255) + tag);
                }
            }

            for (Call call : client.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Logger2.debug(TAG, ByteStrings.decode(new byte[]{}, 60) + tag);
                }
            }
        }
    }

    public HttpResponse get3(String url) {
        // A null map makes buildUrl return url unchanged.
        return this.getWithParams(url, (Map) null);
    }

    public HttpResponse getBytes(String url) {
        return this.getBytesWithParams(url, (Map) null);
    }

    /**
     * Blocks the calling thread until the call ends. On any exception the stack trace is printed
     * and the report comes back with only the fields set before the failure.
     */
    public HttpResponse getWithParams(String url, Map<String, String> params) {
        String urlParams = this.buildUrl(url, params);
        Request request = (new Request.Builder()).url(urlParams).get().build();
        HttpResponse httpReport = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpReport.setCode(response.code());
            httpReport.setMessage(response.message());

            // The whole body is read into memory as text and stored through setUrl.
            httpReport.setUrl(response.body().string());

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return httpReport;
    }

    /**
     * Same as getWithParams, except that the body is kept as raw bytes through setBody.
     */
    public HttpResponse getBytesWithParams(String url, Map<String, String> params) {
        String urlParams = this.buildUrl(url, params);
        Request request = (new Request.Builder()).url(urlParams).get().build();
        HttpResponse httpReport = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();
            httpReport.setCode(response.code());
            httpReport.setMessage(response.message());

            httpReport.setBody(response.body().bytes());

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return httpReport;
    }

    /**
     * Like getAsync, but also adds each header, its value URL-encoded under the charset name that
     * StringDecoder returns. A null headers map adds none.
     */
    public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers, final HttpApi.ResponseCallback callback, String tag) {
        try {
            String urlParams = this.buildUrl(url, params);
            okhttp3.Request.Builder request = (new Request.Builder()).url(urlParams).tag(tag).get();
            if (headers != null) {
                Iterator iterator = headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, String> item = (Map.Entry) iterator.next();

                    request.header(item.getKey(), URLEncoder.encode(item.getValue(), StringDecoder.decode(new byte[]{}, 219)));
                }
            }
            // One report per call, filled by whichever callback OkHttp invokes.
            final HttpResponse httpReport = new HttpResponse();

            client.newCall(request.build()).enqueue(new Callback() {
                // Network failure, including cancellation by cancelByTag: the callback gets
                // errorCode and the exception's message.
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), ByteStrings.decode(new byte[]{}, 12) + e.toString());
                    if (callback != null) {
                        httpReport.setCode(errorCode);
                        httpReport.setMessage(e.getMessage());
                        callback.onResponse(httpReport);
                    }
                }

                // Any HTTP status lands here, error statuses included, and the code is passed on
                // unchecked.
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), ByteStrings.decode(new byte[]{}, 47) + response.toString());
                    if (callback != null) {
                        httpReport.setCode(response.code());
                        httpReport.setMessage(response.message());

                        httpReport.setUrl(response.body().string());

                        callback.onResponse(httpReport);
                    } else {
                        // With no callback, the response is closed so that its connection is
                        // released.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the request cannot be built or enqueued, for example with a malformed
            // URL. The callback is then answered on the calling thread.
            reportFailure(callback, e);
        }
    }

    /**
     * Enqueues a tagged GET. The callbacks run on OkHttp's worker threads, so callers must move UI
     * work elsewhere.
     */
    public void getAsync(String url, Map<String, String> params, final HttpApi.ResponseCallback callback, String tag) {
        try {
            String urlParams = this.buildUrl(url, params);
            Request request = (new Request.Builder()).url(urlParams).tag(tag).get().build();
            final HttpResponse httpReport = new HttpResponse();

            client.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 215) + e.toString());
                    if (callback != null) {
                        httpReport.setCode(errorCode);
                        httpReport.setMessage(e.getMessage());
                        callback.onResponse(httpReport);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), ByteStrings.decode(new byte[]{}, 237) + response.toString());
                    if (callback != null) {
                        httpReport.setCode(response.code());
                        httpReport.setMessage(response.message());

                        httpReport.setUrl(response.body().string());

                        callback.onResponse(httpReport);
                    } else {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(callback, e);
        }
    }

    /**
     * Asynchronous twin of getBytesWithParams: the body is read as bytes into setBody.
     */
    public void getAsyncBytes(String url, Map<String, String> params, final HttpApi.ResponseCallback callback, String tag) {
        try {
            String urlParams = this.buildUrl(url, params);
            Request request = (new Request.Builder()).url(urlParams).tag(tag).get().build();
            final HttpResponse httpReport = new HttpResponse();

            client.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 34) + e.toString());
                    if (callback != null) {
                        httpReport.setCode(errorCode);
                        httpReport.setMessage(e.getMessage());
                        callback.onResponse(httpReport);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), StringDecoder.decode(new byte[]{}, 76) + response.toString());
                    if (callback != null) {
                        httpReport.setCode(response.code());
                        httpReport.setMessage(response.message());

                        httpReport.setBody(response.body().bytes());

                        callback.onResponse(httpReport);
                    } else {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(callback, e);
        }
    }

    // Appends the given parameters to the URL as a query string.
    private String buildUrl(String url, Map<String, String> params) {
        // A null map returns url untouched. An empty map runs no loop and returns the same text.
        if (params == null) {
            return url;
        } else {
            StringBuilder sb = new StringBuilder(url);
            Iterator iterator = params.entrySet().iterator();
            boolean firstParam = true;

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Only the first entry may use the first separator pair, and only when url lacks
                // the marker string decoded here; every other entry uses the second pair. For a
                // url U without the marker and entries a=1 then b=2 in map order, the result is U,
                // separator 1, a, separator 2, 1, separator 3, b, separator 4, 2. Keys and values
                // are appended without encoding.
                if (firstParam && !url.contains(StringDecoder.decode(new byte[]{}, 60))) {
                    sb.append(ByteStrings.decode(new byte[]{}, 115));
                    sb.append((String) entry.getKey());
                    sb.append(ByteStrings.decode(new byte[]{}, 84));
                    sb.append((String) entry.getValue());
                    firstParam = false;
                    continue;
                }

                sb.append(StringDecoder.decode(new byte[]{}, 220));
                sb.append((String) entry.getKey());
                sb.append(ByteStrings.decode(new byte[]{}, 213));
                sb.append((String) entry.getValue());
            }

            return sb.toString();
        }
    }

    /**
     * Posts raw bytes synchronously through postSync, so the reply comes back as bytes in setBody.
     */
    public HttpResponse postBytes(String url, byte[] file) {
        MediaType mediaType = MediaType.parse(ByteStrings.decode(new byte[]{}, 62));

        RequestBody body = RequestBody.create(mediaType, file);
        return this.postSync(url, body);
    }

    /**
     * Same body as postBytes under its own media type, but sent through postBody, so the reply is
     * kept as text in setUrl.
     */
    public HttpResponse postByteArray(String url, byte[] file) {
        MediaType mediaType = MediaType.parse(ByteStrings.decode(new byte[]{}, 193));

        RequestBody body = RequestBody.create(mediaType, file);
        return this.postBody(url, body);
    }

    /**
     * Text body under its own media type, answered as text through postBody.
     */
    public HttpResponse postStringWithType(String url, String content) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 22));

        RequestBody body = RequestBody.create(mediaType, content);

        return this.postBody(url, body);
    }

    /**
     * A null map becomes an empty one, which gives an empty form body.
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap();
        }

        FormBody.Builder builder = new FormBody.Builder();
        Iterator iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> item = (Map.Entry) iterator.next();
            String key = item.getKey();
            String stringValue = item.getValue();
            // Entries with an empty or null key or value are left out of the form.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(stringValue)) {
                builder.add(key, stringValue);
            }
        }

        return this.postBody(url, builder.build());
    }

    /**
     * Text body under a further media type; the reply comes back as text.
     */
    public HttpResponse postString(String url, String content) {
        MediaType mediaType = MediaType.parse(ByteStrings.decode(new byte[]{}, 199));

        RequestBody body = RequestBody.create(mediaType, content);
        return this.postBody(url, body);
    }

    /**
     * Sends the POST and blocks; the reply body is read as text into setUrl. Exceptions are logged
     * with their stack, and the partly filled report is returned.
     */
    public HttpResponse postBody(String url, RequestBody body) {
        Logger2.debug(TAG, ByteStrings.decode(new byte[]{}, 200) + url + ByteStrings.decode(new byte[]{}, 101) + body.toString());

        Request request = (new Request.Builder()).url(url).post(body).build();
        HttpResponse httpReport = new HttpResponse();
        try {
            Response response = this.client.newCall(request).execute();

            httpReport.setCode(response.code());
            httpReport.setMessage(response.message());

            httpReport.setUrl(response.body().string());
        } catch (Exception e) {
            Logger2.debugWithStack(TAG, e.getMessage());
        }

        return httpReport;
    }

    /**
     * Same as postBody, except that the reply body is kept as bytes in setBody.
     */
    public HttpResponse postSync(String url, RequestBody body) {
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 94) + url + ByteStrings.decode(new byte[]{}, 72) + body.toString());
        Request request = (new Request.Builder()).url(url).post(body).build();
        HttpResponse httpReport = new HttpResponse();

        try {
            Response response = this.client.newCall(request).execute();
            httpReport.setCode(response.code());
            httpReport.setMessage(response.message());

            httpReport.setBody(response.body().bytes());
        } catch (Exception e) {
            Logger2.debugWithStack(TAG, e.getMessage());
        }

        return httpReport;
    }

    /**
     * postStringAsync and postBodyAsync differ only in the media type they give the text body, and
     * both hand off to enqueuePost.
     */
    public void postStringAsync(String url, String content, HttpApi.ResponseCallback callback, String tag) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 40));

        RequestBody body = RequestBody.create(mediaType, content);
        enqueuePost(url, body, callback, tag);
    }

    public void postBodyAsync(String url, String content, HttpApi.ResponseCallback callback, String tag) {
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, 166));

        RequestBody body = RequestBody.create(mediaType, content);
        enqueuePost(url, body, callback, tag);
    }

    /**
     * An asynchronous POST answered the same way as getAsync. On failure the callback gets
     * errorCode and the message; on a reply it gets the code, message and body text; and
     * reportFailure runs when the request cannot be built.
     */
    private void enqueuePost(String url, RequestBody body, final HttpApi.ResponseCallback callback, String tag) {
        Logger2.debug(TAG, StringDecoder.decode(new byte[]{}, 235) + url + StringDecoder.decode(new byte[]{}, 167) + body.toString());
        Request request = null;
        try {
            request = (new Request.Builder()).url(url).post(body).tag(tag).build();
            final HttpResponse report = new HttpResponse();

            client.newCall(request).enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    Logger2.debug(HttpClientManager.getTag(), ByteStrings.decode(new byte[]{}, 77) + e.toString());
                    if (callback != null) {
                        report.setCode(errorCode);
                        report.setMessage(e.getMessage());
                        callback.onResponse(report);
                    }
                }

                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.debug(HttpClientManager.getTag(), ByteStrings.decode(new byte[]{}, 180) + response.toString());
                    if (callback != null) {
                        report.setCode(response.code());
                        report.setMessage(response.message());

                        report.setUrl(response.body().string());

                        callback.onResponse(report);
                    } else {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            reportFailure(callback, e);
        }
    }

    // Answers a request that could not be made, as a failed call is answered.
    private void reportFailure(HttpApi.ResponseCallback callback, Exception e) {
        // Nothing happens without a callback. Otherwise the callback gets a fresh report with
        // errorCode and the exception message, the same fields that onFailure sets.
        if (callback != null) {
            HttpResponse failReport = new HttpResponse();
            failReport.setCode(errorCode);
            failReport.setMessage(e.getMessage());
            callback.onResponse(failReport);
        }
    }

}
