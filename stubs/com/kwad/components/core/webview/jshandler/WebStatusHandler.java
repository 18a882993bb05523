// Stand-in for the bundled ad SDK's WebStatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebStatusHandler {
    public static class WebStatusInfo extends JsonResponseItem {
        public int status;
    }
}
