/*
 * Forwards a TachikomaHideInfo supplied by native code to the page as an event. Callers invoke
 * sendHideInfo, and the info object is passed to dispatchEvent unchanged.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaHideInfo;

import guard.runtime.text.codec.strings.StringDecoder;

public final class HideHandler extends BaseTachikomaHandler {
    public final void sendHideInfo(TachikomaHideInfo result) {
        super.dispatchEvent(result);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 152);
    }
}
