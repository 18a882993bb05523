// Stand-in for the bundled ad SDK's LiveStatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class LiveStatusHandler {
    public static class LiveStatus extends JsonResponseItem {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
