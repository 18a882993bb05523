// Stand-in for the bundled ad SDK's HttpRequestInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class HttpRequestInfo extends JsonResponseItem {
    public String url;
    public String host;
    public int httpCode;
    public String ipAddress;
    public int networkType;
}
