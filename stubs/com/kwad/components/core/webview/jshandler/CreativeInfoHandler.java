// Stand-in for the bundled ad SDK's CreativeInfoHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CreativeInfoHandler {
    public static class JsHandlerParams extends JsonResponseItem {
        public long creativeId;
        public int adStyle;
    }
}
