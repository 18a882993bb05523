// Stand-in for the bundled ad SDK's FuncConfig model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class FuncConfig extends JsonResponseItem {
    public long funcSwitch;
    public List<String> tags;
    public List<com.kwad.sdk.monitor.funcconfig.FuncItem> entries;
    public long byteCount;
    public double sampleRate;
    public List<com.kwad.sdk.param.ParamNode> paramNodes;
    public List<com.kwad.sdk.param.ConfigEntry> configEntries;
    public List<ActivityRule> activityRules;
    public List<com.kwad.sdk.param.ConfigEntry> configs;
    public static class ActivityRule extends JsonResponseItem {
        public String className;
        public String fieldName;
    }
}
