// Stand-in for the bundled ad SDK's SdkIntConfig model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SdkIntConfig extends JsonResponseItem {
    public int intConfig1;
    public int intConfig2;
    public int intConfig3;
    public int intConfig4;
}
