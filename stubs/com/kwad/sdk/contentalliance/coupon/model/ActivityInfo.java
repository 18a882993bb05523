// Stand-in for the bundled ad SDK's ActivityInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ActivityInfo extends JsonResponseItem {
    public int actTypeId;
    public int sceneTypeId;
}
