// Stand-in for the bundled ad SDK's ActionEventFactory model: the fields its JSON parsers read and write.
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ActionEventFactory extends JsonResponseItem {
    public int status;
    public String url;
    public String deepLink;
    public String buttonText;
}
