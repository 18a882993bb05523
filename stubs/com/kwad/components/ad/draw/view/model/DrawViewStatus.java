// Stand-in for the bundled ad SDK's DrawViewStatus model: the fields its JSON parsers read and write.
package com.kwad.components.ad.draw.view.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DrawViewStatus extends JsonResponseItem {
    public int status;
    public boolean visible;
}
