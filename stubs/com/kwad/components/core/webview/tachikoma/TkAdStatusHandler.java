// Stand-in for the bundled ad SDK's JS handler of a template card's ad status: it keeps the card's reply channel
// and sends it each update.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class TkAdStatusHandler implements JsHandler {
    private ResponseCallback responseCallback;

    @NonNull
    @Override
    public String getKey() {
        return "adStatus";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        responseCallback = callback;
    }

    public void sendUpdate(TachikomaInfo info) {
        if (responseCallback != null) {
            responseCallback.onSuccess(info);
        }
    }

    @Override
    public void onDestroy() {
        responseCallback = null;
    }
}
