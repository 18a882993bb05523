// Stand-in for the bundled ad SDK's JsBridgeHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JsBridgeHandler {
    public static class Param extends JsonResponseItem {
        public String value;
    }
}
