// Stand-in for the bundled ad SDK's LiveWatchingInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler.live;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class LiveWatchingInfo extends JsonResponseItem {
    public int status;
    public long totalWatchingDuration;
    public int watchingUserCount;
    public String displayWatchingUserCount;
    public long liveDuration;
    public int likeUserCount;
    public String displayLikeUserCount;
}
