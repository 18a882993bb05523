// Stand-in for the bundled ad SDK's AdRequestModel2 model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdRequestModel2 extends JsonResponseItem {
    public int adStyle;
    public int taskType;
    public int count;
    public long timestamp;
}
