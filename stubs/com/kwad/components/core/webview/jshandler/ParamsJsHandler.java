// Stand-in for the bundled ad SDK's ParamsJsHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ParamsJsHandler {
    public static class JsHandlerParams extends JsonResponseItem {
        public boolean enabled;
        public String data;
        public int type;
        public com.kwad.sdk.core.webview.impl.template.LandingPageInfo landingPageInfo;
    }
}
