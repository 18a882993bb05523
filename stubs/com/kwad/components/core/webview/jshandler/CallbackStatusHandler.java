// Stand-in for the bundled ad SDK's CallbackStatusHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CallbackStatusHandler {
    public static class CallbackStatus extends JsonResponseItem {
        public int id;
        public int status;
    }
}
