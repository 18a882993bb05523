// Stand-in for the bundled ad SDK's ResourceEntry model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.webview.cache.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ResourceEntry extends JsonResponseItem {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    public WebViewExtraInfo extraInfo;
    public String filePath;
    public String host;
    public Headers headers = new Headers();
    public static class Headers {
        public String lastModified;
        public String origin;
        public String cacheControl;
    }
}
