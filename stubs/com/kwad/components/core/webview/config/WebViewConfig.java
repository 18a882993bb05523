// Stand-in for the bundled ad SDK's WebViewConfig model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.config;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewConfig extends JsonResponseItem {
    public String url;
    public String title;
    public int mode;
    public String extra;
}
