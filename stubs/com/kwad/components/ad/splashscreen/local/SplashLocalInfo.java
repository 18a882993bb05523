// Stand-in for the bundled ad SDK's SplashLocalInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SplashLocalInfo extends JsonResponseItem {
    public long timestamp;
    public int count;
}
