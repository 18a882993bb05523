/*
 * Bridges a toggle between native code and a web page. A script call runs the base StatusHandler
 * handling and then notifies the ToggleListener, which can answer by calling sendToggle.
 * sendToggle encodes the flag as a ToggleState and pushes it with sendStatus. onDestroy drops the
 * listener after the base cleanup.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import protect.runtime.strings.codec.impl.StringCodec;

public final class ToggleStatusHandler extends StatusHandler {
    private ToggleListener listener;

    @KsJson
    public static class ToggleState extends JsonResponseItem {
        public int state;
    }

    public interface ToggleListener {
        void onChanged(ToggleStatusHandler toggleStatusHandler);
    }

    public final void setListener(ToggleListener toggleListener) {
        this.listener = toggleListener;
    }

    public final void sendToggle(boolean enabled) {
        int i;
        // Encoded as 1 for enabled and 2 for disabled, so 0 is never sent; for example,
        // sendToggle(false) sends state 2.
        if (enabled) {
            i = 1;
        } else {
            i = 2;
        }
        ToggleState toggleState = new ToggleState();
        toggleState.state = i;
        sendStatus(toggleState);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringCodec.decode(new byte[]{}, 76);
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so that calls arriving after destruction reach no listener.
        this.listener = null;
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        ToggleListener toggleListener = this.listener;
        if (toggleListener != null) {
            toggleListener.onChanged(this);
        }
    }
}
