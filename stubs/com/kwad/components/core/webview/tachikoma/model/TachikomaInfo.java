// Stand-in for the bundled ad SDK's TachikomaInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaInfo extends JsonResponseItem {
    public int type;
    public int status;
    public int adStatus;
}
