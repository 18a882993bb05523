// Stand-in for the bundled ad SDK's JavaScript bridge handler type: a keyed handler of one JS call.
package com.kwad.sdk.core.webview.protocol;

import androidx.annotation.NonNull;

public interface JsHandler {
    @NonNull
    String getKey();

    void handleJsCall(String params, @NonNull ResponseCallback callback);

    void onDestroy();
}
