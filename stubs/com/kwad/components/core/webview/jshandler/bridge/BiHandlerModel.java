// Stand-in for the bundled ad SDK's BiHandlerModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler.bridge;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class BiHandlerModel extends JsonResponseItem {
    public int value;
}
