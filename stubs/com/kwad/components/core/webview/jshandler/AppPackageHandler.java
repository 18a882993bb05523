// Stand-in for the bundled ad SDK's AppPackageHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AppPackageHandler {
    public static class PackageInfo extends JsonResponseItem {
        public String packageName;
    }
}
