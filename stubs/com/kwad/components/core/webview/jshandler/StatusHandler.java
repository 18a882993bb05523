// Stand-in for the bundled ad SDK's StatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class StatusHandler {
    public static class StatusResult extends JsonResponseItem {
        public int status;
    }
}
