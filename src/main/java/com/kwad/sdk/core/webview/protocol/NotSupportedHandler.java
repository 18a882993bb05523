/*
 * Fallback handler that rejects every JavaScript call with error code -1 and a fixed message; it
 * keeps no state, and its key is the empty string.
 */
package com.kwad.sdk.core.webview.protocol;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;

public final class NotSupportedHandler implements JsHandler {

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        callback.onError(-1, StringDecoder.decode(new byte[]{}, 238));
    }

    @NonNull
    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final void onDestroy() {

    }
}
