// Stand-in for the bundled ad SDK's TkWidgetModel model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TkWidgetModel extends JsonResponseItem {
    public int widgetType;
    public int status;
}
