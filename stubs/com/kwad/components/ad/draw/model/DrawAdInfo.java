// Stand-in for the bundled ad SDK's DrawAdInfo model: the fields its JSON parsers read and write.
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class DrawAdInfo extends JsonResponseItem {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long totalTime;
    public int renderType;
    public int renderState;
    public int adStyle;
}
