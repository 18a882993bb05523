// Stand-in for the bundled ad SDK's TachikomaActionInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaActionInfo extends JsonResponseItem {
    public String actionUrl;
    public int actionType;
    public int actionId;
    public String actionParams;
}
