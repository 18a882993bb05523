// Stand-in for the bundled ad SDK's TachikomaState model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaState extends JsonResponseItem {
    public int resultCode;
    public boolean isReady;
    public boolean isPaused;
}
