/*
 * Receives template data from a script call, parses it into a TemplateConfig2 and passes it to the
 * DataListener given at construction; the call's callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handlers;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDataHandler implements JsHandler {
    private DataListener listener;

    public interface DataListener {
        void onDataReceived(TemplateConfig2 templateConfig2);
    }

    public ReportDataHandler(DataListener dataListener) {
        this.listener = dataListener;
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        TemplateConfig2 templateConfig2 = new TemplateConfig2();
        try {
            templateConfig2.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        DataListener dataListener = this.listener;
        // With a null listener the call only parses its input and has no other effect.
        if (dataListener != null) {
            dataListener.onDataReceived(templateConfig2);
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringCodec.decode(new byte[]{}, 244);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
