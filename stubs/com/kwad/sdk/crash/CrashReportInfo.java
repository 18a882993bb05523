// Stand-in for the bundled ad SDK's CrashReportInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class CrashReportInfo extends JsonResponseItem {
    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;
    public double rate;
}
