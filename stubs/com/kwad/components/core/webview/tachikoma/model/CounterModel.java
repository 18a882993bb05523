// Stand-in for the bundled ad SDK's CounterModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CounterModel extends JsonResponseItem {
    public int count;
}
