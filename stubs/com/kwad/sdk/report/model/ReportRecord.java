// Stand-in for the bundled ad SDK's ReportRecord model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ReportRecord extends JsonResponseItem {
    public int type;
    public String text;
    public int level;
    public int count;
    public long startTime;
    public long endTime;
    public int id;
    public ReportRecord setId(int id) { this.id = id; return this; }
    public ReportRecord setLabel(String label) { this.text = label; return this; }
    public ReportRecord setHitCount(int hitCount) { this.count = hitCount; return this; }
    public ReportRecord setTriggerCount(int triggerCount) { this.level = triggerCount; return this; }
    public ReportRecord setStartTime(long startTime) { this.startTime = startTime; return this; }
    public ReportRecord setLastTime(long lastTime) { this.endTime = lastTime; return this; }
}
