// Stand-in for the bundled ad SDK's TachikomaInfo2 model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaInfo2 extends JsonResponseItem {
    public int type;
    public int code;
    public String message;
}
