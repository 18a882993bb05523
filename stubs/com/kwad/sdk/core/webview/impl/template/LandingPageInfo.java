// Stand-in for the bundled ad SDK's LandingPageInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.webview.impl.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class LandingPageInfo extends JsonResponseItem {
    public int pageType;
    public String url;
    public LandingPageExtra extra;
}
