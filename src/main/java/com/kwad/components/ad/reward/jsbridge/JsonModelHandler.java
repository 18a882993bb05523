/*
 * Parses a page call's JSON into a TachikomaFlagHolder and passes it to the listener registered
 * through setListener. onDestroy drops that listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaFlagHolder;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonModelHandler implements JsHandler {

    private Listener listener;

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 94);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        // Parsing is done even when no listener is set, so malformed params are printed either
        // way. A parsed result is simply discarded when there is no listener.
        TachikomaFlagHolder result = new TachikomaFlagHolder();
        try {
            result.parseJson(new JSONObject(params));
            if (listener != null) {
                listener.onParsed(result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface Listener {
        void onParsed(TachikomaFlagHolder data);
    }
}
