// Stand-in for the bundled ad SDK's listener of a template (Tachikoma) page: its load, its JS actions, the ad it
// shows, and the handlers, models and components it registers.
package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.components.core.webview.jshandler.WebCardHandler;
import com.kwad.components.core.webview.tachikoma.handlers.TkActionHandler;
import com.kwad.components.core.webview.tachikoma.handlers.TkEventHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaModel;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPage;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkComponent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.impl.template.TemplateConfig2;
import com.kwad.sdk.widget.TouchCoordsView;

public interface TachikomaListener {
    void onJsAction(JsHandler.JsHandlerParams params);

    void onTkLoadSuccess();

    void onTkLoadFailed();

    void onAdTemplateChanged(AdTemplate adTemplate);

    String getRegisterViewKey();

    TouchCoordsView getTouchCoordsView();

    void onRegisterActionHandler(TkActionHandler actionHandler);

    void onRegisterEventHandler(TkEventHandler eventHandler);

    void onPageChanged(TachikomaPage page);

    void onTemplateData(TemplateConfig2 templateData);

    void onRegisterModel(TachikomaModel model);

    void onWebClose(WebCloseStatus status);

    void onRegisterComponent(TkComponent component, WebViewContext webViewContext);

    void onRegisterWebCardHandler(WebCardHandler webCardHandler);
}
