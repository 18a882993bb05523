// Stand-in for the bundled ad SDK's JS handler that lets a page listen to its card's hiding: the page's callback is told each step.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class LifecycleHandler implements JsHandler {
    private ResponseCallback pageCallback;

    @NonNull
    @Override
    public String getKey() {
        return "registerLifecycleListener";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        pageCallback = callback;
    }

    public void onWillHide() {
        tell("willHide");
    }

    public void onDidHide() {
        tell("didHide");
    }

    private void tell(String step) {
        if (pageCallback != null) {
            pageCallback.onSuccess(step);
        }
    }

    @Override
    public void onDestroy() {
        pageCallback = null;
    }
}
