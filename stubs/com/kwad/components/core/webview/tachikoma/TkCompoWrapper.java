// Stand-in for the bundled ad SDK's JS handler of a template card's component call: it tells its callback.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class TkCompoWrapper implements JsHandler {
    public interface Callback {
        void onInvoke();
    }

    private final Callback callback;

    public TkCompoWrapper(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public String getKey() {
        return "invoke";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        this.callback.onInvoke();
    }

    @Override
    public void onDestroy() {
    }
}
