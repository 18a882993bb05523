// Stand-in for the bundled ad SDK's NativeBackTraceElement model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NativeBackTraceElement extends JsonResponseItem {
    public String mBuildId;
    public String mPc;
}
