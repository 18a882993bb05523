// Stand-in for the bundled ad SDK's status-pushing JS handler base: the page's call registers the reply channel,
// and each later status goes down it.
package com.kwad.components.core.webview.tachikoma.handlers;

import com.kwad.sdk.core.JsonModel;

public abstract class StatusHandler extends BaseTachikomaHandler {
    public void sendStatus(JsonModel status) {
        dispatchEvent(status);
    }
}
