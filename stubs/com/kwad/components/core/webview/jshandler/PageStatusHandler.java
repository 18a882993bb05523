// Stand-in for the bundled ad SDK's JS handler of a web page's load status (1 loaded): the status goes to the listener.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStatusHandler implements JsHandler {
    public interface StatusListener {
        void a(WebViewCallResult result);
    }

    public static class WebViewCallResult {
        public int status;
        public String url;

        @NonNull
        @Override
        public String toString() {
            return status + " " + url;
        }
    }

    private StatusListener listener;
    private final String url;

    public PageStatusHandler(StatusListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        try {
            WebViewCallResult result = new WebViewCallResult();
            result.status = new JSONObject(params).optInt("status");
            result.url = url;
            if (listener != null) {
                listener.a(result);
            }
            callback.onSuccess(null);
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
