// Stand-in for the bundled ad SDK's JS handler that gives a web card its ad's data under the card key.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;

public class CardDataHandler extends AdDataHandler {
    public CardDataHandler(WebViewContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getKey() {
        return "getCardData";
    }
}
