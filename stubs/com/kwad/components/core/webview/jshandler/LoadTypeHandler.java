// Stand-in for the bundled ad SDK's LoadTypeHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class LoadTypeHandler {
    public static class LoadType extends JsonResponseItem {
        public int loadType;
    }
}
