// Stand-in for the bundled ad SDK's web action handler, holding the call parameters of a web or TK action.
package com.kwad.components.core.webview.jshandler;

public class WebActionHandler {
    public static class JsHandlerParams extends JsHandler.JsHandlerParams {
    }
}
