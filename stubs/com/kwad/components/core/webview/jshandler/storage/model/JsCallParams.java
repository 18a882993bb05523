// Stand-in for the bundled ad SDK's JsCallParams model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler.storage.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JsCallParams extends JsonResponseItem {
    public String data;
}
