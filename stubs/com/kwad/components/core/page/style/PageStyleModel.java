// Stand-in for the bundled ad SDK's PageStyleModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.page.style;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class PageStyleModel extends JsonResponseItem {
    public int adStyle;
    public int pageStyle;
}
