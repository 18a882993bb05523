// Stand-in for the bundled ad SDK's JS handler of a template card's common-info question; its users answer it.
package com.kwad.components.core.webview.tachikoma;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class TkCommonInfoHandler implements JsHandler {
    @NonNull
    @Override
    public String getKey() {
        return "commonInfo";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
    }

    @Override
    public void onDestroy() {
    }
}
