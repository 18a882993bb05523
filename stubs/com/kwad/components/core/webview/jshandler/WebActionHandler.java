// Stand-in for the bundled ad SDK's web action handler: a web page asks it to convert the ad it shows (the
// click: download or deep link); it holds the call parameters of a web or TK action.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

public class WebActionHandler implements com.kwad.sdk.core.webview.protocol.JsHandler {
    private WebViewContext context;

    public WebActionHandler(WebViewContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        if (context == null || context.mAdTemplate == null) {
            callback.onError(-1, "no ad");
            return;
        }
        AdConvertHandler.startConvert(new AdConvertHandler.ConvertParams(context.mAdTemplate, 0));
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        context = null;
    }

    public static class JsHandlerParams extends JsHandler.JsHandlerParams {
    }
}
