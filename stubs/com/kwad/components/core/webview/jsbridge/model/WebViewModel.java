// Stand-in for the bundled ad SDK's WebViewModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jsbridge.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class WebViewModel extends JsonResponseItem {
    public String url;
    public String packageName;
}
