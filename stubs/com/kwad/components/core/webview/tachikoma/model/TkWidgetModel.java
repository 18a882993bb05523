// Stand-in for the bundled ad SDK's TkWidgetModel model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TkWidgetModel extends JsonResponseItem {
    public int widgetType;
}
