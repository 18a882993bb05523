// Stand-in for the bundled ad SDK's NetworkStats model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NetworkStats extends JsonResponseItem {
    public long dnsStartTime;
    public long dnsCost;
    public long connectStartTime;
    public int networkType;
    public long connectCost;
    public long requestStartTime;
    public long requestCost;
    public long requestSize;
    public long responseStartTime;
    public long responseCost;
    public long responseSize;
    public long waitingCost;
    public long totalCost;
    public long parseCost;
    public long callbackCost;
    public long queueCost;
    public long processCost;
    public int httpCode;
    public String url;
    public int retryCount;
    public int result;
    public long downloadBytes;
    public String host;
    public int connectionReused;
    public int protocolVersion;
    public int errorCode;
    public int cacheHit;
}
