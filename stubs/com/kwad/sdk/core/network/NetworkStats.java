// Stand-in for the bundled ad SDK's NetworkStats model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NetworkStats extends NetworkInfo2 {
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
    public int retryCount;
    public int result;
    public long downloadBytes;
    public int connectionReused;
    public int protocolVersion;
    public int cacheHit;
    public int bestLatency;
    public String directIp;
    public long finishDuration;
    public long firstByteDuration;
    public long firstPacketDelay;
    public long firstPacketDuration;
    public long postFinishDuration;
    public int primaryAvgLatency;
    public long queueTime;
    public long receiveDuration;
    public int resultType;
    public String serverIp;
    public long startTime;
    public long totalDuration;
    public int weightedAvgLatency;
}
