/*
 * Answers a script call with a height obtained from the HeightProvider given at construction,
 * wrapped in a HeightResult that serializes to a one-field JSON object. It overrides the
 * StatusHandler call handling without calling super, and replies directly through the callback
 * rather than through sendStatus.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONObject;

public final class ScreenHeightHandler extends StatusHandler {
    private final ScreenHeightHandler.HeightProvider heightProvider;

    public interface HeightProvider {
        /**
         * Implementations are annotated for the main thread; the returned value is passed to the
         * page as is, with no unit conversion.
         */
        @MainThread
        int getHeight();
    }

    public ScreenHeightHandler(ScreenHeightHandler.HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    public static final class HeightResult implements JsonModel {
        public int height;

        private HeightResult() {
        }

        /**
         * Public entry to the private constructor; the byte argument is ignored.
         */
        public HeightResult(byte b) {
            this();
        }

        @Override // com.kwad.sdk.core.JsonModel
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override // com.kwad.sdk.core.JsonModel
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 164), this.height);
            return json;
        }
    }

    @Override // com.kwad.components.core.webview.tachikoma.handlers.StatusHandler, com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        HeightResult heightResult = new HeightResult((byte) 0);
        ScreenHeightHandler.HeightProvider provider = this.heightProvider;
        // With no provider no reply is sent, and the HeightResult built above is discarded.
        if (provider != null) {
            heightResult.height = provider.getHeight();
            responseCallback.onSuccess(heightResult);
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 41);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
