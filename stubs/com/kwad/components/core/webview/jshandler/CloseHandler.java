// Stand-in for the bundled ad SDK's JS handler of a web card's close call: the close type the page sends goes to the listener.
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CloseHandler implements JsHandler {
    public interface CloseListener {
        void a(JsTypeInfo info);
    }

    public static class JsTypeInfo {
        public int type;
    }

    private CloseListener listener;

    public CloseHandler(CloseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "hide";
    }

    @Override
    public void handleJsCall(String params, @NonNull ResponseCallback callback) {
        JsTypeInfo info = new JsTypeInfo();
        try {
            info.type = new JSONObject(params).optInt("type");
        } catch (JSONException ignored) {
        }
        if (listener != null) {
            listener.a(info);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
