// Stand-in for the bundled ad SDK's detail event of a page or card: the values FilteredEventReporter.reportDetail sets.
package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialInfo extends CommercialEvent {
    public String pageScene;
    public String errCode;
    public String cardName;

    public static CommercialInfo create() {
        return new CommercialInfo();
    }

    public CommercialInfo setPageScene(String pageScene) { this.pageScene = pageScene; return this; }
    public CommercialInfo setErrCode(String errCode) { this.errCode = errCode; return this; }
    public CommercialInfo setErrMsg(String errMsg) { this.errorMsg = errMsg; return this; }
    public CommercialInfo setCardName(String cardName) { this.cardName = cardName; return this; }

    public CommercialInfo withAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
