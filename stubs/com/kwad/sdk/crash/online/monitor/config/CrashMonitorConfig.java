// Stand-in for the bundled ad SDK's CrashMonitorConfig model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CrashMonitorConfig extends JsonResponseItem {
    public MonitorConfig monitorConfig;
}
