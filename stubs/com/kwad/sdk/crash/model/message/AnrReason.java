// Stand-in for the bundled ad SDK's AnrReason model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AnrReason extends JsonResponseItem {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
