// Stand-in for the bundled ad SDK's EnabledTypeData model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class EnabledTypeData extends JsonResponseItem {
    public boolean enabled;
    public int type;
}
