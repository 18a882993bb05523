// Stand-in for the bundled ad SDK's JsHandler class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JsHandler {
    public static class ErrorInfo extends JsonResponseItem {
        public int errorCode;
        public int subCode;
        public long elapsedTime;
        public boolean hasRetried;
    }

    public static class JsHandlerParams extends JsonResponseItem {
        public String name;
        public String desc;
        public String extra;
        public String action;
        public String eventName;
    }
}
