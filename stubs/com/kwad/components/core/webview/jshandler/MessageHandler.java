// Stand-in for the bundled ad SDK's MessageHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class MessageHandler {
    public static class MessageInfo extends JsonResponseItem {
        public String message;
    }
}
