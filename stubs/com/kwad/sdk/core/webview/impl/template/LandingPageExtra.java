// Stand-in for the bundled ad SDK's LandingPageExtra model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.webview.impl.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class LandingPageExtra extends JsonResponseItem {
    public double x;
    public double y;
    public int width;
    public int height;
}
