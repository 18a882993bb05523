// Stand-in for the bundled ad SDK's WebViewLoadMsg model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewLoadMsg extends JsonResponseItem {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
    public WebViewLoadMsg setUrl(String url) { this.url = url; return this; }
    public WebViewLoadMsg setState(int state) { this.state = state; return this; }
    public WebViewLoadMsg setCostTime(String costTime) { this.costTime = costTime; return this; }
    public WebViewLoadMsg setInterval(String interval) { this.interval = interval; return this; }
    public WebViewLoadMsg setFailReason(String failReason) { this.failReason = failReason; return this; }
}
