// Stand-in for the bundled ad SDK's ReportInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ReportInfo extends JsonResponseItem {
    public String id;
    public long llsid;
    public long creativeId;
    public int score;
    public int rank;
    public String source;
}
