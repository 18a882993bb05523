// Stand-in for the bundled ad SDK's AdReportInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.commercial;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdReportInfo extends JsonResponseItem {
    public String actionName;
    public long startTime;
    public long endTime;
    public long duration;
    public String extra;
}
