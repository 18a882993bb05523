/*
 * Lets a web page subscribe to creative id changes. A script call stores its callback and
 * registers creativeListener with AdResultManager. Each later change is wrapped in a CreativeInfo
 * and delivered to the stored callback on the UI thread. onDestroy unregisters the listener, so it
 * must run before further updates stop.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.ad.result.AdResultManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONObject;

public final class CreativeIdHandler extends StatusHandler {
    /**
     * Only the latest call's callback is kept, since a new call replaces it; changes arriving
     * before any call are dropped by the null check below.
     */
    private ResponseCallback callback;
    public CreativeListener creativeListener = new CreativeListener() {
        @Override // com.kwad.components.core.webview.tachikoma.handlers.CreativeIdHandler.CreativeListener
        public final void onCreativeChanged(final long creativeId) {
            if (CreativeIdHandler.this.callback != null) {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.Task
                    public final void doTask() {
                        // The callback field is read again here on the UI thread, after the null
                        // check was made on the thread that reported the change.
                        CreativeInfo creativeInfo = new CreativeInfo((byte) 0);
                        creativeInfo.creativeId = creativeId;
                        CreativeIdHandler.this.callback.onSuccess(creativeInfo);
                    }
                });
            }
        }
    };

    public interface CreativeListener {
        void onCreativeChanged(long creativeId);
    }

    public static final class CreativeInfo implements JsonModel {
        public long creativeId;

        private CreativeInfo() {
        }

        /**
         * Public entry to the private constructor; the byte argument is ignored.
         */
        public CreativeInfo(byte b) {
            this();
        }

        @Override // com.kwad.sdk.core.JsonModel
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override // com.kwad.sdk.core.JsonModel
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            // Only creativeId is written, and parseJson above is empty, so this model is used for
            // output only.
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 230), this.creativeId);
            return json;
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 1);
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
        AdResultManager.removeListener(this.creativeListener);
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        this.callback = responseCallback;
        AdResultManager.addListener(this.creativeListener);
    }
}
