/*
 * Turns any page call into a parameterless onSignal on the listener registered with setListener.
 * Params are ignored and no reply is sent. Once onDestroy has cleared the listener, calls do
 * nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import guard.runtime.text.codec.strings.StringDecoder;

public final class SignalHandler implements JsHandler {

    private Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 105);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        if (listener != null) listener.onSignal();
    }

    public interface Listener {

        void onSignal();
    }
}
