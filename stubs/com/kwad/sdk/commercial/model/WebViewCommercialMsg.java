// Stand-in for the bundled ad SDK's WebViewCommercialMsg model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import org.json.JSONObject;

public class WebViewCommercialMsg extends JsonResponseItem {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
