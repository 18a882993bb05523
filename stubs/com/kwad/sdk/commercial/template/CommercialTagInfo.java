// Stand-in for the bundled ad SDK's CommercialTagInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialTagInfo extends JsonResponseItem {
    public String tagName;
    public String tagValue;
}
