/*
 * Calls onTrigger for every page call and ignores both the params and the callback. The base
 * onTrigger is empty, so behavior is supplied by a subclass override.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class ViewTriggerHandler implements JsHandler {
    private Listener listener;

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        onTrigger();
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 234);
    }

    public void onTrigger() {

    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface Listener {

    }
}
