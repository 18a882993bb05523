/*
 * Base for handlers that turn a script call's JSON into a TachikomaActionInfo and pass it to a
 * subclass through handleRequest. The callback is never answered here, and getKey and onDestroy
 * are final, so every subclass shares the same key and has no cleanup hook.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedActionHandler implements JsHandler {
    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaActionInfo tachikomaActionInfo = new TachikomaActionInfo();
        try {
            tachikomaActionInfo.parseJson(new JSONObject(str));
            handleRequest(tachikomaActionInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void handleRequest(TachikomaActionInfo tachikomaActionInfo);

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 4);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
