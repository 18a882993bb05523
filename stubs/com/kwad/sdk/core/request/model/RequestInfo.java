// Stand-in for the bundled ad SDK's RequestInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class RequestInfo extends JsonResponseItem {
    public String requestId;
    public String pageName;
    public int pageType;
    public int pageIndex;
}
