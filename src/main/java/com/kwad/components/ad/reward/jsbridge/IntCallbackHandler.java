/*
 * Reads one integer from the page's JSON parameters and passes it to the listener given at
 * construction. This continues until onDestroy clears that listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntCallbackHandler implements JsHandler {
    private Listener listener;

    public IntCallbackHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void handleJsCall(String params, @NonNull ResponseCallback callback) {
        if (listener != null) {
            // Starts at 0 so that malformed JSON still reaches the listener with 0. optInt also
            // yields 0 when the key is absent or its value is not a number.
            int value = 0;
            try {
                JSONObject o = new JSONObject(params);
                value = o.optInt(StringDecoder.decode(new byte[]{}, 57));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onIntValue(value);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 174);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface Listener {
        void onIntValue(int value);
    }
}
