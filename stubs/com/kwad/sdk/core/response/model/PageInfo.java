// Stand-in for the bundled ad SDK's PageInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class PageInfo extends JsonResponseItem {
    public int pageType;
}
