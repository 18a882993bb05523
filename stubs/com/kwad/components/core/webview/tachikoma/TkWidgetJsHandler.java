// Stand-in for the bundled ad SDK's JS handler of a template card's task widget: it keeps the card's reply channel
// and sends it each widget state.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkWidgetModel;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class TkWidgetJsHandler implements JsHandler {
    private ResponseCallback responseCallback;

    @NonNull
    @Override
    public String getKey() {
        return "widget";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        responseCallback = callback;
    }

    public void sendWidgetModel(TkWidgetModel model) {
        if (responseCallback != null) {
            responseCallback.onSuccess(model);
        }
    }

    @Override
    public void onDestroy() {
        responseCallback = null;
    }
}
