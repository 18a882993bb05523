// Stand-in for the bundled ad SDK's CommercialEventInfo model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class CommercialEventInfo extends com.kwad.sdk.commercial.model.CommercialEvent {
    public String methodName;
    public boolean enabled;
    public int adNum;
    public boolean cached;
    public String extraInfo;
    public String adSource;
    public static CommercialEventInfo create() { return new CommercialEventInfo(); }
    public String action;
    public CommercialEventInfo setAction(String action) { this.action = action; return this; }
    public String category;
    public CommercialEventInfo setCategory(String category) { this.category = category; return this; }
    public boolean flag;
    public CommercialEventInfo setFlag(boolean flag) { this.flag = flag; return this; }
    public CommercialEventInfo setAdNum(int adNum) { this.adNum = adNum; return this; }
    public String text;
    public CommercialEventInfo setText(String text) { this.text = text; return this; }
    public long posId;
    public CommercialEventInfo setPosId(long posId) { this.posId = posId; return this; }
    public String secondText;
    public CommercialEventInfo setSecondText(String secondText) { this.secondText = secondText; return this; }
    public CommercialEventInfo setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
    public CommercialEventInfo setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
