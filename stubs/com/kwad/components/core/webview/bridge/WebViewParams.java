// Stand-in for the bundled ad SDK's WebViewParams model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewParams extends JsonResponseItem {
    public String url;
    public String title;
    public String params;
}
