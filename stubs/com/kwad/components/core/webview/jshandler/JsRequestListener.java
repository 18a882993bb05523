// Stand-in for the bundled ad SDK's listener of a template page's request to a JsResponder.
package com.kwad.components.core.webview.jshandler;

public interface JsRequestListener {
    void onRequest(JsResponder responder, String params);
}
