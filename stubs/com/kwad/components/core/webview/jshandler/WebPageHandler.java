// Stand-in for the bundled ad SDK's JS handler that tells a web page the size of the view it is shown in.
package com.kwad.components.core.webview.jshandler;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPageHandler implements JsHandler {
    private WebViewContext context;

    public WebPageHandler(WebViewContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "getPageSize";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        WebView view = context == null ? null : context.webView;
        if (view == null) {
            callback.onError(-1, "no page");
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("width", view.getWidth());
            answer.put("height", view.getHeight());
        } catch (JSONException ignored) {
        }
        callback.onSuccess(answer);
    }

    @Override
    public void onDestroy() {
        context = null;
    }
}
