// Stand-in for the bundled ad SDK's JS handler of where a web card's tips sit: the page's height and bottom margin go to the listener.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TipsPositionHandler implements JsHandler {
    public interface PositionListener {
        void a(PositionData position);
    }

    public static class PositionData {
        public int height;
        public int bottomMargin;
    }

    private PositionListener listener;

    public TipsPositionHandler(WebViewContext context, PositionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "initTipsPosition";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(params);
            PositionData data = new PositionData();
            data.height = json.optInt("height");
            data.bottomMargin = json.optInt("bottomMargin");
            if (listener != null) {
                listener.a(data);
            }
            callback.onSuccess(null);
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
