// Stand-in for the bundled ad SDK's WebViewExtraInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewExtraInfo extends JsonResponseItem {
    public String pageId;
    public String pageName;
    public String pageTitle;
    public String pageType;
}
