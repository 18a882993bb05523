// Stand-in for the bundled ad SDK's ParamNode model: the fields its JSON parsers read and write.
package com.kwad.sdk.param;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ParamNode extends JsonResponseItem {
    public String assetId;
    public String assetType;
    public boolean required;
    public String identifier;
    public ParamCall call;
    public ParamNode parent;
}
