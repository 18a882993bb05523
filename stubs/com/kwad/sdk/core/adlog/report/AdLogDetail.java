// Stand-in for the bundled ad SDK's AdLogDetail model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLogDetail extends JsonResponseItem {
    public int status;
    public String payload;
    public int logType;
    public int priority;
    public int retryCount;
    public static AdLogDetail create() { return new AdLogDetail(); }
    public int retryFlag;
    public AdLogDetail setRetryFlag(int retryFlag) { this.retryFlag = retryFlag; return this; }
    public AdLogDetail setLogType(int logType) { this.logType = logType; return this; }
    public AdLogDetail setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    public int source;
    public AdLogDetail setSource(int source) { this.source = source; return this; }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public AdLogDetail setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
    public String statusText;
    public AdLogDetail setStatus(String status) { this.statusText = status; return this; }
    public int errorCode;
    public AdLogDetail setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
    public String errorMsg;
    public AdLogDetail setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
