// Stand-in for the bundled ad SDK's VideoPlayerStatus model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class VideoPlayerStatus extends JsonResponseItem {
    public int mVideoPlayerType;
    public int mVideoPlayerBehavior;
}
