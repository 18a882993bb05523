// Stand-in for the bundled ad SDK's TachikomaHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.handlers;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaHandler {
    public static class TachikomaResult extends JsonResponseItem {
        public int status;
        public int errorCode;
        public String errorMsg;
    }
}
