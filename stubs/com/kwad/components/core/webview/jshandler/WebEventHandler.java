// Stand-in for the bundled ad SDK's JS handler that takes the events a web page sends (WebViewEventHandler holds
// the event model) and keeps them for the page's owner.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WebEventHandler extends WebViewEventHandler implements JsHandler {
    public final List<EventData> events = new ArrayList<>();

    public WebEventHandler(WebViewContext context) {
    }

    @NonNull
    @Override
    public String getKey() {
        return "sendEvent";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        EventData event = new EventData();
        try {
            event.parseJson(new JSONObject(params));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        events.add(event);
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        events.clear();
    }
}
