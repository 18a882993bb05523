// Stand-in for the bundled ad SDK's JS handler of a web card's click: converts as ConvertHandler does, under the
// click key.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.listener.WebCardConvertListener;

public class ClickConvertHandler extends ConvertHandler {
    public ClickConvertHandler(WebViewContext context, ApkDownloadHelper helper, WebCardConvertListener listener, int clickType) {
        super(context, helper, listener);
    }

    @NonNull
    @Override
    public String getKey() {
        return "clickAction";
    }
}
