// Stand-in for the bundled ad SDK's KeyValuePair model: the fields its JSON parsers read and write.
package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class KeyValuePair extends JsonResponseItem {
    public String key;
    public int value;
}
