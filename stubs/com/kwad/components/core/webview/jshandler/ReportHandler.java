// Stand-in for the bundled ad SDK's JS handler of a page's ad event reports: the event type the page sends is reported for its ad.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import com.kwad.sdk.core.adlog.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHandler implements JsHandler {
    private final WebViewContext context;

    public ReportHandler(WebViewContext context) {
        this.context = context;
    }

    @NonNull
    @Override
    public String getKey() {
        return "reportAdLog";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(params);
            report(json.optInt("type"), json.optJSONObject("extra"));
            callback.onSuccess(null);
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    protected void report(int type, JSONObject extra) {
        AdLog.reportAdEvent(context.mAdTemplate, type, extra);
    }

    @Override
    public void onDestroy() {
    }
}
