// Stand-in for the bundled ad SDK's CommercialStatus model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialStatus extends JsonResponseItem {
    public int status;
    public int pageType;
    public String errorMessage;
    public String errorDetail;
    public int requestType;
}
