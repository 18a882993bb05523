/*
 * Pushes a DataResult event to the page through BaseTachikomaHandler's dispatchEvent whenever
 * native code calls sendData. It reads no input from the page.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;
import com.kwad.sdk.core.response.base.JsonResponseItem;

public final class DataHandler extends BaseTachikomaHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 231);
    }

    public final void sendData() {
        dispatchEvent(new DataResult());
    }

    @KsJson
    public static class DataResult extends JsonResponseItem {
        /**
         * Set when each DataResult is created; sendData never changes it before dispatching.
         */
        public String name = guard.runtime.text.codec.strings.StringDecoder.decode(new byte[]{}, 24);
    }
}
