// Stand-in for the bundled ad SDK's WebCardRegisterLiveShopListener class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends JsonResponseItem {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
