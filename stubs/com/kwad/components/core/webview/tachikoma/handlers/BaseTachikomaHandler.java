// Stand-in for the ad SDK's event-pushing JS handler base: the page's call registers a reply channel,
// and dispatchEvent sends each later event down it.
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public abstract class BaseTachikomaHandler implements JsHandler {
    private ResponseCallback callback;

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    public void dispatchEvent(Object event) {
        ResponseCallback c = callback;
        if (c != null) {
            c.onSuccess(event);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
