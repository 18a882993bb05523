/*
 * Pushes ad status to a web page. On each script call it runs the base StatusHandler handling
 * first and then sends the status currently stored on the template. Afterwards, as an Observer, it
 * forwards each non-null AdStatusInfo it is notified with.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends StatusHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        super.handleJsCall(str, responseCallback);
        // Read from the template at call time, so the reply reflects whatever status is stored
        // there at that moment.
        sendStatus(this.mAdTemplate.mAdStatusInfo);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 234);
    }

    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        // The observable must pass an AdStatusInfo or null; an object of any other type fails this
        // cast.
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        if (adStatusInfo != null) {
            sendStatus(adStatusInfo);
        }
    }
}
