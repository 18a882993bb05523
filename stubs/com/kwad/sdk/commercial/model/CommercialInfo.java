// Stand-in for the bundled ad SDK's CommercialInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialInfo extends JsonResponseItem {
    public String sessionId;
    public String traceId;
    public String userId;
    public String deviceId;
}
