// Stand-in for the bundled ad SDK's SplashSkipViewModel model: the fields its JSON parsers read and write.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SplashSkipViewModel extends JsonResponseItem {
    public int skipSecond;
}
