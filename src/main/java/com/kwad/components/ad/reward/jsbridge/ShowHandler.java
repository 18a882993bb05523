/*
 * Sends a TachikomaSceneInfo supplied by native code to the page as an event through
 * dispatchEvent. The object is passed unchanged.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo;

public final class ShowHandler extends BaseTachikomaHandler {
    public final void sendSceneInfo(TachikomaSceneInfo result) {
        super.dispatchEvent(result);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 74);
    }
}
