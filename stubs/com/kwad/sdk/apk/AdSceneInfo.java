// Stand-in for the bundled ad SDK's AdSceneInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.apk;

import com.kwad.sdk.core.response.base.JsonResponseItem;
import java.util.List;

public class AdSceneInfo extends JsonResponseItem {
    public String sceneId;
    public List<com.kwad.sdk.core.response.json.JsonResponseItem> apkInfos;
    public List packages;
}
