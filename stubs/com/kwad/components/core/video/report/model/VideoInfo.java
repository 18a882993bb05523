// Stand-in for the bundled ad SDK's VideoInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.video.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class VideoInfo extends JsonResponseItem {
    public long playTimeMs;
    public long endTimeMs;
    public long loadTimeMs;
    public long videoDuration;
    public int videoType;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long photoId;
    public String coverUrl;
    public int adStyle;
    public int videoRatio;
}
