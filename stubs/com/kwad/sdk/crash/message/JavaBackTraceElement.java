// Stand-in for the bundled ad SDK's JavaBackTraceElement model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class JavaBackTraceElement extends JsonResponseItem {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
