// Stand-in for the bundled ad SDK's JavaScript bridge of a web page. The page calls callAdBridge with a JSON
// message {action, data, callback}; the bridge hands data to the handler registered under that action (the
// secondary handlers are asked after the others) and answers the page by calling its callback with
// {result, data} or {result, error_msg}.
package com.kwad.components.core.webview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsBridge {
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();
    private final Map<String, JsHandler> secondaryHandlers = new LinkedHashMap<>();
    private boolean destroyed;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }

    public void registerHandler(@NonNull JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }

    public void registerSecondaryHandler(@NonNull JsHandler handler) {
        secondaryHandlers.put(handler.getKey(), handler);
    }

    @JavascriptInterface
    public void callAdBridge(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(message);
            }
        });
    }

    private void dispatch(String message) {
        if (destroyed) {
            return;
        }
        JSONObject call;
        try {
            call = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        String action = call.optString("action");
        Reply reply = new Reply(call.optString("callback"));
        JsHandler handler = handlers.containsKey(action) ? handlers.get(action) : secondaryHandlers.get(action);
        if (handler == null) {
            reply.onError(-1, "not supported: " + action);
            return;
        }
        handler.handleJsCall(call.optString("data"), reply);
    }

    public void destroy() {
        destroyed = true;
        List<JsHandler> all = new ArrayList<>(handlers.values());
        all.addAll(secondaryHandlers.values());
        handlers.clear();
        secondaryHandlers.clear();
        for (JsHandler handler : all) {
            handler.onDestroy();
        }
    }

    private final class Reply implements ResponseCallback {
        private final String callback;

        Reply(String callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object data) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("result", 1);
                answer.put("data", data instanceof JsonModel ? ((JsonModel) data).toJson() : data);
            } catch (JSONException ignored) {
            }
            send(answer);
        }

        @Override
        public void onError(int code, String msg) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("result", code);
                answer.put("error_msg", msg);
            } catch (JSONException ignored) {
            }
            send(answer);
        }

        private void send(JSONObject answer) {
            if (destroyed || TextUtils.isEmpty(callback)) {
                return;
            }
            webView.evaluateJavascript(callback + "(" + JSONObject.quote(answer.toString()) + ")", null);
        }
    }
}
