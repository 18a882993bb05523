// Stand-in for the bundled ad SDK's ThreadStrategy model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ThreadStrategy extends JsonResponseItem {
    public int mode;
    public int count;
    public long interval;
}
