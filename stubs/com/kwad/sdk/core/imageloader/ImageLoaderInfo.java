// Stand-in for the bundled ad SDK's ImageLoaderInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.imageloader;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ImageLoaderInfo extends JsonResponseItem {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
