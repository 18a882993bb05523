// Stand-in for the bundled ad SDK's TypeCountHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TypeCountHandler {
    public static class JsTypeInfo extends JsonResponseItem {
        public int type;
        public int count;
    }
}
