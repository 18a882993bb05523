/*
 * Parses a script call's JSON into a WebPageInfo and hands it to handleParsed, which subclasses
 * override to act on it. The callback is never answered, and getKey and onDestroy are final.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.WebPageInfo;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedObjectHandler implements JsHandler {
    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        WebPageInfo webPageInfo = new WebPageInfo();
        try {
            webPageInfo.parseJson(new JSONObject(str));
            handleParsed(webPageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty by default, so an instance used as is parses the input and then discards it.
     */
    public void handleParsed(WebPageInfo webPageInfo) {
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
