// Stand-in for the bundled ad SDK's URLPackage model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class URLPackage extends JsonResponseItem {
    public int page;
    public String identity;
}
