// Stand-in for the bundled ad SDK's ConfigEntry model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.param;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class ConfigEntry extends JsonResponseItem {
    public int type;
    public List<String> names;
    public ParamNode node;
    public List<String> values;
    public List<String> tags;
    public int id;
    public List<String> classNames;
    public List<String> stackKeywords;
    public List<String> textKeywords;
    public String valueKey;
}
