// Stand-in for the bundled ad SDK's KeyValueHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class KeyValueHandler {
    public static class KeyValue extends JsonResponseItem {
        public String key;
        public String value;
    }
}
