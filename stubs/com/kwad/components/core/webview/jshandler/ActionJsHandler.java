// Stand-in for the bundled ad SDK's JS handler of a page's ad actions: the page sends {actionType, payload}; the
// action is dispatched, which by default fills the ad-log info and reports the action for the page's ad.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionJsHandler implements JsHandler {
    private WebViewContext webViewContext;

    public ActionJsHandler(WebViewContext webViewContext) {
        this.webViewContext = webViewContext;
    }

    @NonNull
    @Override
    public String getKey() {
        return "adAction";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        ActionParams ap = new ActionParams();
        try {
            JSONObject json = new JSONObject(params);
            ap.actionType = json.optInt("actionType");
            ap.payload = json.optString("payload");
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        dispatchAction(ap);
        callback.onSuccess(null);
    }

    public void dispatchAction(@NonNull ActionParams ap) {
        AdLogInfoBuilder builder = new AdLogInfoBuilder();
        fillAdLogInfo(builder);
        AdTemplate adTemplate = webViewContext == null ? null : webViewContext.mAdTemplate;
        JSONObject payload = null;
        try {
            payload = ap.payload == null || ap.payload.isEmpty() ? null : new JSONObject(ap.payload);
        } catch (JSONException ignored) {
        }
        reportAction(false, adTemplate, payload, builder);
    }

    public void fillAdLogInfo(AdLogInfoBuilder builder) {
    }

    public abstract void reportAction(boolean playable, AdTemplate adTemplate, @Nullable JSONObject jsonObject,
                                      @Nullable AdLogInfoBuilder adLogInfoBuilder);

    @Override
    public void onDestroy() {
        webViewContext = null;
    }

    /** One action a page asks for: its type and its payload (JSON text). */
    public static class ActionParams {
        int actionType;
        String payload;

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }
}
