// Stand-in for the bundled ad SDK's JS handler of a template page's orientation question: the callback answers
// through sendResult.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class OrientationJsHandler implements JsHandler {
    private final OrientationCallback callback;
    private ResponseCallback responseCallback;

    public OrientationJsHandler(OrientationCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "orientation";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        responseCallback = callback;
        this.callback.onRequest(this, params);
    }

    public void sendResult(boolean result) {
        if (responseCallback != null) {
            responseCallback.onSuccess(result);
        }
    }

    @Override
    public void onDestroy() {
        responseCallback = null;
    }
}
