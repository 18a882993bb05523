/*
 * Receives a close request from the web page, parses its JSON parameters into a TachikomaCloseInfo
 * and hands it to the listener registered through setListener. onDestroy clears that listener, so
 * calls that arrive before registration or after destruction are dropped without being parsed.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaCloseInfo;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import guard.runtime.text.codec.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloseHandler implements JsHandler {

    private Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 40);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        if (listener != null) {
            final TachikomaCloseInfo data = new TachikomaCloseInfo();
            try {
                data.parseJson(new JSONObject(params));
                listener.onResult(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface Listener {
        void onResult(TachikomaCloseInfo data);
    }

}
