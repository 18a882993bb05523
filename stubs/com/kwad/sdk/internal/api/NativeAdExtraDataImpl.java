// Stand-in for the bundled ad SDK's NativeAdExtraDataImpl model: the fields its JSON parsers read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NativeAdExtraDataImpl extends JsonResponseItem {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
