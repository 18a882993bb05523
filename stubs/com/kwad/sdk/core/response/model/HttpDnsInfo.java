// Stand-in for the bundled ad SDK's HttpDnsInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class HttpDnsInfo extends JsonResponseItem {
    public List<HttpDnsInfo.IpInfo> recommendList;
    public List<HttpDnsInfo.IpInfo> backUpList;
    public List<HttpDnsInfo.IpInfo> otherList;

    public static class IpInfo extends JsonResponseItem {
        public String ip;
        public int weight;
    }
}
