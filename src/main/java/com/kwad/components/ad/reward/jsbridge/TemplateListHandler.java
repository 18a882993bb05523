/*
 * Wraps a list of ad templates in a fresh AdResultData and sends it to the page as an
 * AdResultParams event, the same wrapper AdResultJsHandler defines. Callers must pass a non-null
 * list.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdResultJsHandler;
import com.kwad.components.core.webview.tachikoma.handlers.BaseTachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

import guard.runtime.text.codec.strings.StringDecoder;

public final class TemplateListHandler extends BaseTachikomaHandler {
    public final void sendTemplateList(@NonNull List<AdTemplate> list) {
        final AdResultData data = new AdResultData();
        data.setAdTemplateList(list);
        dispatchEvent(new AdResultJsHandler.AdResultParams(data));
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 42);
    }
}
