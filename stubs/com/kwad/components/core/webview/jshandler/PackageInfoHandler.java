// Stand-in for the bundled ad SDK's PackageInfoHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class PackageInfoHandler {
    public static class JsPackageInfo extends JsonResponseItem {
        public String packageName;
    }
}
