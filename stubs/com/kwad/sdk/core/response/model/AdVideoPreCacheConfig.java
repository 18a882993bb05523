// Stand-in for the bundled ad SDK's AdVideoPreCacheConfig model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdVideoPreCacheConfig extends JsonResponseItem {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
