// Stand-in for the bundled ad SDK's CommercialEvent model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialEvent extends JsonResponseItem {
    public long creativeId;
    public long llsid;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int errorCode;
    public String errorMsg;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public CommercialEvent setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; return this; }
    public CommercialEvent setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
    public CommercialEvent setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
}
