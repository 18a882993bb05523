// Stand-in for the bundled ad SDK's WebViewCallHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewCallHandler {
    public static class CallData extends JsonResponseItem {
        public String data;
    }
}
