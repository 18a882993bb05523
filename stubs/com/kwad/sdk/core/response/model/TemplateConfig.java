// Stand-in for the bundled ad SDK's TemplateConfig model: the fields its JSON parsers read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class TemplateConfig extends JsonResponseItem {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
