// Stand-in for the bundled ad SDK's AdLogRecord model: the fields its JSON parsers read and write.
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
}
