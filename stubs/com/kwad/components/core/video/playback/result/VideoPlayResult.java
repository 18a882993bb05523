// Stand-in for the bundled ad SDK's VideoPlayResult model: the fields its JSON parsers read and write.
package com.kwad.components.core.video.playback.result;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class VideoPlayResult extends JsonResponseItem {
    public int code;
    public String msg;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long extraId;
    public String extraInfo;
    public int extraCode;
}
