// Stand-in for the bundled ad SDK's JS handler through which a web page reports the result of a call it made
// (WebViewCallHandler holds the result model); the result goes to the listener, and the page gets back the
// URL the handler was made for.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCallHandler extends WebViewCallHandler implements JsHandler {
    public interface ResultListener {
        void onResult(WebViewCallResult result);
    }

    private ResultListener listener;
    private final String url;

    public WebCallHandler(ResultListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @NonNull
    @Override
    public String getKey() {
        return "callResult";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        WebViewCallResult result = new WebViewCallResult();
        try {
            result.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.onResult(result);
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("url", url);
        } catch (JSONException ignored) {
        }
        callback.onSuccess(answer);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
