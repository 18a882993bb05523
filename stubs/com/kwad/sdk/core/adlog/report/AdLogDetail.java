// Stand-in for the bundled ad SDK's AdLogDetail model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLogDetail extends JsonResponseItem {
    public int status;
    public String payload;
    public int logType;
    public int priority;
    public int retryCount;
}
