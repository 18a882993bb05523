// Stand-in for the bundled ad SDK's WebViewTextHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewTextHandler {
    public static class Config extends JsonResponseItem {
        public int mode;
        public int style;
        public int status;
        public String extra;
    }

    public static class Text extends JsonResponseItem {
        public String text;
    }
}
