// Stand-in for the bundled ad SDK's JS handler that gives a web card its ad's data.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class AdDataHandler implements JsHandler {
    private final WebViewContext context;

    public AdDataHandler(WebViewContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "getData";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        callback.onSuccess(context.mAdTemplate == null ? null : context.mAdTemplate.toJson());
    }

    @Override
    public void onDestroy() {
    }
}
