// Stand-in for the bundled ad SDK's JS handler that gives a web page its context: the ads it shows and the
// screen orientation.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebContextHandler implements JsHandler {
    private WebViewContext context;

    public WebContextHandler(WebViewContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "getWebContext";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        if (context == null) {
            callback.onError(-1, "destroyed");
            return;
        }
        JSONArray ads = new JSONArray();
        for (AdTemplate adTemplate : context.adTemplateList) {
            ads.put(adTemplate.toJson());
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("adTemplateList", ads);
            answer.put("screenOrientation", context.mScreenOrientation);
        } catch (JSONException ignored) {
        }
        callback.onSuccess(answer);
    }

    @Override
    public void onDestroy() {
        context = null;
    }
}
