// Stand-in for the bundled ad SDK's ReportStats class holding the models: the fields its JSON parsers read and write.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ReportStats {
    public static class ExtraInfo extends JsonResponseItem {
        public int count;
        public int total;
    }
}
