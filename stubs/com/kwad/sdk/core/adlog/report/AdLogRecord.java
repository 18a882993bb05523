// Stand-in for the bundled ad SDK's AdLogRecord model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLogRecord extends JsonResponseItem {
    public int status;
    public int logType;
    public int retryCount;
    public int errorCode;
    public String errorMsg;
    public int sourceType;
    public int subStatus;
    public long timestamp;
    public boolean forceReport;
    public static AdLogRecord create() { return new AdLogRecord(); }
    public int actionType;
    public AdLogRecord setActionType(int actionType) { this.actionType = actionType; return this; }
    public AdLogRecord setLogType(int logType) { this.logType = logType; return this; }
    public AdLogRecord setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    public int subType;
    public AdLogRecord setSubType(int subType) { this.subType = subType; return this; }
    public int reportType;
    public AdLogRecord setReportType(int reportType) { this.reportType = reportType; return this; }
    public long duration;
    public AdLogRecord setDuration(long duration) { this.duration = duration; return this; }
    public String tag;
    public AdLogRecord setTag(String tag) { this.tag = tag; return this; }
    public int statusCode;
    public AdLogRecord setStatusCode(int statusCode) { this.statusCode = statusCode; return this; }
    public String statusDetail;
    public AdLogRecord setStatusDetail(String statusDetail) { this.statusDetail = statusDetail; return this; }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public AdLogRecord setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
}
