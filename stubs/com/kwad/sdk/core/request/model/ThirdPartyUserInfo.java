// Stand-in for the bundled ad SDK's ThirdPartyUserInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ThirdPartyUserInfo extends JsonResponseItem {
    public String thirdUserValue;
    public String thirdUserExtra;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
