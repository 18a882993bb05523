// Stand-in for the bundled ad SDK's CommercialStatus model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialStatus extends JsonResponseItem {
    public int status;
    public String url;
    public String message;
    public String detail;
    public String extra;
    public int code;
    public int subCode;
}
