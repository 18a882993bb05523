// Stand-in for the bundled ad SDK's AdLabelImpl model: the fields its JSON parsers read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLabelImpl extends JsonResponseItem {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
