// Stand-in for the bundled ad SDK's VideoInfoModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.video.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class VideoInfoModel extends JsonResponseItem {
    public String primaryText;
    public String secondaryText;
}
