// Stand-in for the bundled ad SDK's metric event: a status with two keyed counts, and an error.
package com.kwad.sdk.commercial.metric;

import com.kwad.sdk.commercial.model.CommercialEvent;

public class MetricEvent extends CommercialEvent {
    public int status;
    public String primaryKey;
    public String secondaryKey;
    public int primaryCount;
    public int secondaryCount;

    public static MetricEvent create() {
        return new MetricEvent();
    }

    public MetricEvent setStatus(int status) { this.status = status; return this; }
    public MetricEvent setPrimaryKey(String key) { this.primaryKey = key; return this; }
    public MetricEvent setSecondaryKey(String key) { this.secondaryKey = key; return this; }
    public MetricEvent setPrimaryCount(int count) { this.primaryCount = count; return this; }
    public MetricEvent setSecondaryCount(int count) { this.secondaryCount = count; return this; }
    public MetricEvent setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
    public MetricEvent setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
