// Stand-in for the bundled ad SDK's BackTraceElement model: the fields its JSON parsers read and write.
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class BackTraceElement extends JsonResponseItem {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
