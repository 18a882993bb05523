// Stand-in for the bundled ad SDK's VisibilityHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class VisibilityHandler {
    public static class VisibilityInfo extends JsonResponseItem {
        public int visibility;
    }
}
