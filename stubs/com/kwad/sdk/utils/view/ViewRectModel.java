// Stand-in for the bundled ad SDK's ViewRectModel model: the fields its JSON parsers read and write.
package com.kwad.sdk.utils.view;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ViewRectModel extends JsonResponseItem {
    public int x;
    public int y;
    public int size;
}
