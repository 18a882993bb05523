// Stand-in for the bundled ad SDK's CommercialTagInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialTagInfo extends JsonResponseItem {
    public String tagName;
    public String tagValue;
    public static CommercialTagInfo create() { return new CommercialTagInfo(); }
    public String tag;
    public CommercialTagInfo setTag(String tag) { this.tag = tag; return this; }
    public long posId;
    public CommercialTagInfo setPosId(long posId) { this.posId = posId; return this; }
    public CommercialTagInfo setTagValue(String tagValue) { this.tagValue = tagValue; return this; }
    public long llsid;
    public CommercialTagInfo setLlsid(long llsid) { this.llsid = llsid; return this; }
    public int errorCode;
    public CommercialTagInfo setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
}
