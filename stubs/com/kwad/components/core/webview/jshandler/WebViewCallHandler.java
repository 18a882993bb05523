// Stand-in for the bundled ad SDK's WebViewCallHandler class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewCallHandler {
    public interface Listener {
        void onCallResult(WebViewCallResult result);
    }
    public static class WebViewCallResult extends JsonResponseItem {
    }

    public static class CallData extends JsonResponseItem {
        public String data;
    }
}
