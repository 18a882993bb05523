// Stand-in for the bundled ad SDK's JS handler that hands a page's request to its listener and keeps the page's
// reply channel, down which respond sends each answer (a reward-status pusher).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class JsResponder extends RewardStatusJsHandler {
    private JsRequestListener listener;

    public JsResponder(JsRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        super.handleJsCall(params, callback);
        if (listener != null) {
            listener.onRequest(this, params);
        }
    }

    public void respond(JsonModel answer) {
        sendStatus(answer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}
