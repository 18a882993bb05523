// Stand-in for the bundled ad SDK's CommercialPageInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialPageInfo extends JsonResponseItem {
    public String pageName;
    public String pageSource;
}
