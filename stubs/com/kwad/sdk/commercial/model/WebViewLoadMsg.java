// Stand-in for the bundled ad SDK's WebViewLoadMsg model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewLoadMsg extends JsonResponseItem {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
