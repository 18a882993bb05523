// Stand-in for the bundled ad SDK's ReportResult model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ReportResult extends JsonResponseItem {
    public int status;
    public int resultCode;
    public String url;
    public String fallbackUrl;
    public String message;
}
