// Stand-in for the bundled ad SDK's FuncItem model: the fields its JSON parsers read and write.
package com.kwad.sdk.monitor.funcconfig;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class FuncItem extends JsonResponseItem {
    public String name;
    public String value;
}
