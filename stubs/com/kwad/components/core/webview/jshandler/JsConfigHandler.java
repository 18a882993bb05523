// Stand-in for the bundled ad SDK's JsConfigHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JsConfigHandler {
    public static class JsConfigHolder extends JsonResponseItem {
        public int configValue;
    }
}
