// Stand-in for the bundled ad SDK's SplashWebMonitorInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SplashWebMonitorInfo extends JsonResponseItem {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
