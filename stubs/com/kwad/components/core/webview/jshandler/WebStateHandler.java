// Stand-in for the bundled ad SDK's JS handler through which a web page reports its load state
// (WebStatusHandler holds the state model); the last state is kept for the page's owner.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WebStateHandler extends WebStatusHandler implements JsHandler {
    public WebStatusInfo lastState;

    public WebStateHandler(WebViewContext context) {
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        WebStatusInfo state = new WebStatusInfo();
        try {
            state.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        lastState = state;
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        lastState = null;
    }
}
