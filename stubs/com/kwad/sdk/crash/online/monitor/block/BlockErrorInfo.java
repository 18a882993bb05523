// Stand-in for the bundled ad SDK's BlockErrorInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class BlockErrorInfo extends JsonResponseItem {
    public String errorType;
    public String errorMsg;
    public boolean enabled;
    public boolean reported;
}
