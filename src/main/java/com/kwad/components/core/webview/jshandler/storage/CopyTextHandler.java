/*
 * Copies text sent by a web page's script call to the system clipboard and reports the outcome
 * through the given callback. The context is held weakly, so once it has been collected a call
 * does nothing and no reply is sent. The input is parsed into TextParams, and only its text field
 * is handed to ClipboardUtils.
 */
package com.kwad.components.core.webview.jshandler.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.ClipboardUtils;

import java.lang.ref.WeakReference;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONObject;

public final class CopyTextHandler implements JsHandler {
    private final WeakReference<Context> contextRef;

    public CopyTextHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @KsJson
    public static class TextParams extends JsonResponseItem {
        public String text;
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        boolean copied;
        try {
            Context context = null;
            if (this.contextRef.get() != null) {
                context = this.contextRef.get();
            }
            if (context != null) {
                TextParams textParams = new TextParams();
                // Malformed JSON throws here, and the catch below swallows it, so the caller then
                // gets neither success nor error.
                textParams.parseJson(new JSONObject(str));
                if (ClipboardUtils.copy(context, StringDecoder.decode(new byte[]{}, 86), textParams.text)) {
                    responseCallback.onSuccess(null);
                    copied = true;
                } else {
                    copied = false;
                }
                // Error code -1 is sent only when ClipboardUtils reports that the copy failed; a
                // successful copy has already replied above.
                if (!copied) {
                    responseCallback.onError(-1, StringCodec.decode(new byte[]{}, 71));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 39);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
