// Stand-in for the bundled ad SDK's callback of a template (Tachikoma) page bound by a TachikomaController: the JS
// handlers it registers, its video's mute state, its ad events and the data it reports.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaActionHandler;
import com.kwad.components.core.webview.tachikoma.handler.VideoMuteStateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.components.core.webview.tachikoma.model.VideoMuteState;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TachikomaCallback {
    TouchCoordsView getTouchCoordsView();

    void onRegisterJsHandlers(JsHandlerRegistry registry, WebViewContext webViewContext);

    void onVideoMuteStateRequested(VideoMuteStateHandler handler);

    void onTachikomaActionHandlerCreated(TachikomaActionHandler handler);

    void onJsBridgeHandlerCreated(JsBridgeHandler handler);

    void onAdLifecycleEvent(JsHandler.JsHandlerParams params);

    void handleTemplateData(TemplateConfig2 templateConfig);

    void onVideoMuteStateChanged(VideoMuteState state);

    void onTachikomaPageCreated(TachikomaPage page);

    void onWebClose(WebCloseStatus status);

    void onAdTemplateUpdated(AdTemplate adTemplate);
}
