// Stand-in for the bundled ad SDK's TachikomaSceneInfo model: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TachikomaSceneInfo extends JsonResponseItem {
    public int scene;
}
