// Stand-in for the bundled ad SDK's NameInfo model: the fields its JSON parsers read and write.
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NameInfo extends JsonResponseItem {
    public String name;
    public String value;
}
