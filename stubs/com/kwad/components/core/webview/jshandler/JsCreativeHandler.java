// Stand-in for the bundled ad SDK's JsCreativeHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JsCreativeHandler {
    public static class CreativeInfo extends JsonResponseItem {
        public long creativeId;
    }
}
