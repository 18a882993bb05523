// Stand-in for the bundled ad SDK's CallResultHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CallResultHandler {
    public static class WebViewCallResult extends JsonResponseItem {
        public int status;
        public String errorMsg;
    }
}
