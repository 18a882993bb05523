// Stand-in for the bundled ad SDK's CommercialPageInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialPageInfo extends JsonResponseItem {
    public String pageName;
    public String pageSource;
    public static CommercialPageInfo create() { return new CommercialPageInfo(); }
    public String page;
    public CommercialPageInfo setPage(String page) { this.page = page; return this; }
    public String pageSub;
    public CommercialPageInfo setPageSub(String pageSub) { this.pageSub = pageSub; return this; }
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public CommercialPageInfo applyAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
}
