/*
 * Answers each page call with the fixed integer given at construction, wrapped in a
 * TachikomaIntValue and returned through the callback's onSuccess. The request params are ignored,
 * so a handler built with 5 replies 5 on every call.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntValue;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import guard.runtime.text.codec.strings.StringDecoder;

public final class IntValueHandler implements JsHandler {

    private int value;

    public IntValueHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        TachikomaIntValue v = new TachikomaIntValue();
        v.value = value;
        callback.onSuccess(v);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 190);
    }

    @Override
    public final void onDestroy() {
    }

}
