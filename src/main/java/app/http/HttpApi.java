/*
 * Sends HTTP requests through the shared HttpClientManager singleton and returns HttpResponse
 * objects. Each synchronous post builds an OkHttp RequestBody (JSON, plain string, bytes, form
 * fields, or a map turned into JSON). All of them except postForm go through executeRequest, which
 * logs the target and body before posting. The async variants either run a synchronous call on
 * TaskExecutor's executor and deliver the result through MainThreadRunner, or hand the work to the
 * manager's own async methods. A RequestConfig is held per instance and read by buildHeaders.
 */
package app.http;

import android.text.TextUtils;
import android.util.Log;

import com.chi.lp.StringDecoder;

import app.executor.TaskExecutor;
import app.strings.StringCipher;
import app.assets.archive.MainThreadRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpApi {

    private OkHttpClient client;
    private RequestConfig config;

    public HttpApi() {
        this.config = new RequestConfig();
        initClient();
    }

    public HttpApi(RequestConfig config) {
        this.config = config;
        initClient();
    }

    /**
     * Only obtains the shared HttpClientManager instance; every request in this class is sent
     * through that singleton.
     */
    private void initClient() {
        HttpClientManager.getInstance();
    }

    /**
     * Logs a decoded prefix, the url, a decoded separator and the body's toString at info level,
     * then posts synchronously. It is shared by postJson, postString and postBytes, and reached
     * from postJsonMap through postString.
     */
    private HttpResponse executeRequest(String url, RequestBody body) {
        String info = StringCipher.decode(new byte[]{}, 172) + url
                + StringDecoder.decode(new byte[]{}, 153)
                + body.toString();
        Log.i(StringDecoder.decode(new byte[]{}, 230), info);
        return HttpClientManager.getInstance().postBody(url, body);
    }

    public HttpResponse postJson(String url, String json) {
        // postJson and postString differ only in the decoded media type given to the body.
        RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 8)), json);
        return executeRequest(url, body);
    }

    public HttpResponse postString(String url, String content) {
        RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 34)), content);
        return executeRequest(url, body);
    }

    public HttpResponse postBytes(String url, String content) {
        // Encodes content with the platform default charset before sending it as raw bytes.
        RequestBody body = RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 149)), content.getBytes());
        return executeRequest(url, body);
    }

    public HttpResponse postForm(String url, Map<String, String> params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // A null map is replaced by an empty one, so the request still goes out with an empty form
        // body.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            String key = entry.getKey();
            String value = entry.getValue();
            // TextUtils.isEmpty is true for null and "", so {"a":"1","b":""} sends only a=1, and
            // dropped entries are not reported.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                formBuilder.add(key, value);
            }
        }
        RequestBody formBody = formBuilder.build();
        // Posts straight through the manager and skips executeRequest, so form requests are not
        // logged.
        return HttpClientManager.getInstance().postBody(url, formBody);
    }

    public HttpResponse postJsonMap(String url, Map<String, String> params) {
        // Turns the map into JSON text and sends it with postString, so it carries postString's
        // media type rather than postJson's.
        JSONObject json = new JSONObject(params);
        return postString(url, json.toString());
    }

    public HttpResponse get(String url) {
        return getWithParams(url, null);
    }

    public HttpResponse getWithParams(String url, Map<String, String> params) {
        try {
            return HttpClientManager.getInstance().getWithParams(url, params);
        } catch (Exception e) {
            return new HttpResponse();
        }
    }

    public RequestConfig getConfig() {
        return config;
    }

    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Copies the config headers in the map's iteration order, which is insertion order for the
        // default LinkedHashMap. Headers.Builder.add appends rather than replaces, and one more
        // header decoded from constants is appended last.
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        builder.add(StringDecoder.decode(new byte[]{}, 153), StringCipher.decode(new byte[]{}, 246));
        return builder.build();
    }

    public void getAsync(String url, ResponseCallback callback) {
        // Passes null params and an empty trailing string to the manager. The lambda skips
        // delivery when callback is null, so a null callback is allowed.
        HttpClientManager.getInstance().getAsync(url, null, response -> {
            if (callback != null) callback.onResponse(response);
        }, "");
    }

    public void getAsyncWithParams(String url, Map<String, String> params, ResponseCallback callback) {
        // Parameters are folded into the url here because getAsync always hands the manager null
        // params.
        String fullUrl = buildUrl(url, params);
        getAsync(fullUrl, callback);
    }

    public void postStringAsync(String url, String content, ResponseCallback callback) {
        // Runs the blocking postString on the shared executor so the caller's thread is not held.
        // The result is then posted to MainThreadRunner, so callback code runs there.
        // postJsonMapAsync and postFormAsync follow the same two-step path.
        TaskExecutor.getExecutor().execute(() -> {
            HttpResponse response = HttpApi.this.postString(url, content);
            MainThreadRunner.post(() -> {
                if (callback != null) callback.onResponse(response);
            });
        });
    }

    public void postJsonMapAsync(String url, Map<String, String> params, ResponseCallback callback) {
        TaskExecutor.getExecutor().execute(() -> {
            HttpResponse response = HttpApi.this.postJsonMap(url, params);
            MainThreadRunner.post(() -> {
                if (callback != null) callback.onResponse(response);
            });
        });
    }

    public void postFormAsync(String url, Map<String, String> params, ResponseCallback callback) {
        TaskExecutor.getExecutor().execute(() -> {
            HttpResponse response = HttpApi.this.postForm(url, params);
            MainThreadRunner.post(() -> {
                if (callback != null) callback.onResponse(response);
            });
        });
    }

    public void postStringAsyncDirect(String url, String content, ResponseCallback callback) {
        // Unlike postStringAsync, this builds no RequestBody and skips executeRequest's logging.
        // Threading and the encoding of the raw string are left to the manager's postBodyAsync.
        HttpClientManager.getInstance().postBodyAsync(url, content, response -> {
            if (callback != null) callback.onResponse(response);
        }, "");
    }

    // Appends the map entries to the url as query parameters.
    public static String buildUrl(String url, Map<String, String> params) {
        // A null map returns url unchanged.
        if (params == null) return url;
        StringBuilder sb = new StringBuilder(url);
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                // The first-entry prefix is written only when url does not already contain this
                // decoded separator. Otherwise first stays true, and each entry gets only the
                // separator appended below.
                String sep = StringDecoder.decode(new byte[]{}, 29);
                if (!url.contains(sep)) {
                    sb.append(sep);
                    sb.append(entry.getKey());
                    sb.append(StringDecoder.decode(new byte[]{}, 46));
                    sb.append(entry.getValue());
                    first = false;
                }
            }
            sb.append(StringCipher.decode(new byte[]{}, 13));
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, 208));
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Callback used by every async method. The executor-based methods invoke it through
     * MainThreadRunner.
     */
    public interface ResponseCallback {
        void onResponse(HttpResponse response);
    }
}
