// Stand-in for the bundled ad SDK's ParamCall model: the fields its JSON parsers read and write.
package com.kwad.sdk.param;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class ParamCall extends JsonResponseItem {
    public String name;
    public boolean optional;
    public List<ParamStep> steps;
}
