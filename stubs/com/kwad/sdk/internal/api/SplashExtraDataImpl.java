// Stand-in for the bundled ad SDK's SplashExtraDataImpl model: the fields its JSON parsers read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SplashExtraDataImpl extends JsonResponseItem {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
