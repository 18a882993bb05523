// Stand-in for the bundled ad SDK's WarmUpReportMessage model: the fields its JSON parsers read and write.
package com.kwad.sdk.resourceCache.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WarmUpReportMessage extends JsonResponseItem {
    public int downloadStatus;
    public int resourceType;
    public String resourceKey;
    public String url;
    public String localItems;
    public String configItems;
    public long freeDisk;
}
