// Stand-in for the bundled ad SDK's WebPageInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebPageInfo extends JsonResponseItem {
    public String url;
    public String title;
    public boolean showTitle;
}
