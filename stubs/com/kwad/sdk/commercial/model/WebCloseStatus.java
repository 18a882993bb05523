// Stand-in for the bundled ad SDK's WebCloseStatus model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebCloseStatus extends JsonResponseItem {
    public boolean interactSuccess;
    public int closeType;
}
