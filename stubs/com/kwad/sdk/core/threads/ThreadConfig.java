// Stand-in for the bundled ad SDK's ThreadConfig model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ThreadConfig extends JsonResponseItem {
    public String name;
    public int coreSize;
    public int maxSize;
    public int queueSize;
    public int priority;
    public long keepAliveTime;
    public long timeout;
    public long interval;
    public int maxCount;
    public long delay;
    public int level;
}
