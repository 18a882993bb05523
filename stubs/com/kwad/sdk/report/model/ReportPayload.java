// Stand-in for the bundled ad SDK's ReportPayload model: the fields its JSON parsers read and write.
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class ReportPayload extends JsonResponseItem {
    public int type;
    public List<KeyValuePair> params;
}
