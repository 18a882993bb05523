// Stand-in for the bundled ad SDK's view that keeps where the last touch went down, which click reports carry.
package com.kwad.sdk.widget;

import com.kwad.sdk.utils.SdkInfoUtils;

public interface TouchCoordsView {
    SdkInfoUtils.SdkInfo getTouchCoords();
}
