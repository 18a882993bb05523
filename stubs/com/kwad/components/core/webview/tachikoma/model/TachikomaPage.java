// Stand-in for the bundled ad SDK's TachikomaPage model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaPage extends JsonResponseItem {
    public boolean isEnabled;
    public boolean isHidden;
    public int showTime;
    public long lastTime;
    public int skipToEndSeconds;
}
