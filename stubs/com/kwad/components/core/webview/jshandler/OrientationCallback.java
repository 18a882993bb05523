// Stand-in for the bundled ad SDK's callback of a template page asking about the screen orientation.
package com.kwad.components.core.webview.jshandler;

public interface OrientationCallback {
    void onRequest(OrientationJsHandler jsHandler, String request);
}
