// Stand-in for the bundled ad SDK's JS handler of a web card's convert call: the ad is converted (download or deep link) and the listener told, with the click type the page sends.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import com.kwad.components.core.convert.handler.AdConvertHandler;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.core.webview.bridge.listener.WebCardConvertListener;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertHandler implements JsHandler {
    private final WebViewContext context;
    private WebCardConvertListener listener;

    public ConvertHandler(WebViewContext context, ApkDownloadHelper helper, WebCardConvertListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "convert";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        TemplateConfig2 config = new TemplateConfig2();
        try {
            config.parseJson(new JSONObject(params));
        } catch (JSONException ignored) {
        }
        AdConvertHandler.startConvert(new AdConvertHandler.ConvertParams(context.mAdTemplate, 1));
        if (listener != null) {
            listener.onConvert(config);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
