// Stand-in for the bundled ad SDK's NameInfoList model: the fields its JSON parsers read and write.
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class NameInfoList extends JsonResponseItem {
    public List<NameInfo> nameInfos;
}
