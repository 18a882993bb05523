/*
 * Sends a boolean status to the page as a StatusResult event through dispatchEvent.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;
import com.kwad.sdk.core.response.base.JsonResponseItem;

public final class StatusHandler extends BaseTachikomaHandler {

    public final void sendStatus(boolean bool) {
        StatusResult result = new StatusResult();
        // The flag is encoded as an int, so the page sees 1 for true and 0 for false rather than a
        // boolean.
        result.status = bool ? 1 : 0;
        dispatchEvent(result);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 178);
    }

    @KsJson
    public static class StatusResult extends JsonResponseItem {
        public int status;
    }
}
