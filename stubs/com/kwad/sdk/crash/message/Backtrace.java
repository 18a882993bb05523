// Stand-in for the bundled ad SDK's Backtrace model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class Backtrace extends JsonResponseItem {
    public List<com.kwad.sdk.core.response.base.JsonResponseItem> mBacktraces;
    public int mFrame;
}
