// Stand-in for the bundled ad SDK's binder of a template (Tachikoma) page. The template engine is not rebuilt: binding
// registers the callback's JS handlers, where the page would call them, and asks it for the video's mute state;
// release drops the handlers. The controller of the page on screen is current, where the engine would reach it.
package com.kwad.components.core.webview.tachikoma;

import android.app.Activity;
import android.content.Context;

import com.kwad.components.core.webview.tachikoma.handler.VideoMuteStateHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebViewContext;

public class TachikomaController {
    public static TachikomaController current;

    private final Context context;
    private final JsHandlerRegistry registry = new JsHandlerRegistry();
    private final VideoMuteStateHandler muteStateHandler = new VideoMuteStateHandler();

    public TachikomaController(long templateId, Context context) {
        this.context = context;
    }

    public void bind(Activity activity, AdResultData adResultData, TachikomaCallback callback) {
        WebViewContext webViewContext = new WebViewContext();
        if (adResultData != null && !adResultData.getAdTemplateList().isEmpty()) {
            webViewContext.setAdTemplate(adResultData.getAdTemplateList().get(0));
        }
        callback.onRegisterJsHandlers(registry, webViewContext);
        callback.onVideoMuteStateRequested(muteStateHandler);
        current = this;
    }

    /** The JS handlers the page may call, by key. */
    public JsHandlerRegistry getRegistry() {
        return registry;
    }

    public VideoMuteStateHandler getMuteStateHandler() {
        return muteStateHandler;
    }

    public void release() {
        registry.destroy();
        if (current == this) {
            current = null;
        }
    }
}
