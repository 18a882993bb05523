// Stand-in for the bundled ad SDK's JS handler of a page's log lines: each goes to the SDK log.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import com.kwad.sdk.core.log.Logger2;

public class LogHandler implements JsHandler {
    public LogHandler(WebViewContext context) {
    }

    @NonNull
    @Override
    public String getKey() {
        return "log";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        Logger2.d("WebCard", params);
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
