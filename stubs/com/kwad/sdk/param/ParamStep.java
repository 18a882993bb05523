// Stand-in for the bundled ad SDK's ParamStep model: the fields its JSON parsers read and write.
package com.kwad.sdk.param;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class ParamStep extends JsonResponseItem {
    public String valueType;
    public String valueText;
    public String elementType;
    public List<String> elementTexts;
    public String fieldName;
    public String className;
    public List<ParamStep> children;
}
