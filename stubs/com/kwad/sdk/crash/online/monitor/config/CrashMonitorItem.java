// Stand-in for the bundled ad SDK's CrashMonitorItem model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CrashMonitorItem extends JsonResponseItem {
    public String appId;
    public String appName;
    public String appVersion;
    public String sdkVersion;
    public String deviceId;
    public String channel;
    public String extra;
}
