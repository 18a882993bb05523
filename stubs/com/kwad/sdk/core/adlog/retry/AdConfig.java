// Stand-in for the bundled ad SDK's AdConfig model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdConfig extends JsonResponseItem {
    public boolean enabled;
    public int maxRetryCount;
    public long retryInterval;
    public int batchSize;
    public boolean forceReport;
    public long expireSeconds;
    public boolean highPriorityOnly;
    public int maxQueueSize;
    public int statusCode;
    public String statusDetail;
}
