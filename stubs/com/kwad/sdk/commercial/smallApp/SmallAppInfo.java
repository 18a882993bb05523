// Stand-in for the bundled ad SDK's SmallAppInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SmallAppInfo extends JsonResponseItem {
    public int status;
    public String url;
    public String appName;
    public String appIcon;
    public String startUrl;
    public String shareUrl;
    public String shareText;
}
