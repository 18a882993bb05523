/*
 * Fires onTriggered for every script call, ignoring the arguments and never answering the
 * callback; subclasses override onTriggered to act.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class SimpleActionHandler implements JsHandler {
    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        onTriggered();
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 230);
    }

    /**
     * Does nothing unless overridden, and it runs on whichever thread delivered the call.
     */
    public void onTriggered() {
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
