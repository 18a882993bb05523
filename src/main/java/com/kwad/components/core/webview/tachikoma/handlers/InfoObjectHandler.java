/*
 * Replies to a script call with the TkResult given at construction, ignoring the call's arguments.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkResult;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import protect.runtime.strings.codec.impl.StringCodec;

public final class InfoObjectHandler implements JsHandler {
    /**
     * Set once in the constructor and never changed, so the same object is returned for every
     * call.
     */
    private TkResult infoProvider;

    public InfoObjectHandler(TkResult tkResult) {
        this.infoProvider = tkResult;
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        TkResult tkResult = this.infoProvider;
        // With a null result no reply is sent at all, neither success nor error, so the page's
        // callback never fires.
        if (tkResult != null) {
            responseCallback.onSuccess(tkResult);
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringCodec.decode(new byte[]{}, 167);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
