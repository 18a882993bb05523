// Stand-in for the bundled ad SDK's ActionEventFactory model: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.commercial.action;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class ActionEventFactory extends com.kwad.sdk.commercial.model.CommercialEvent {
    public int status;
    public String url;
    public String deepLink;
    public String buttonText;
    public static ActionEventFactory create() { return new ActionEventFactory(); }
    public int type;
    public ActionEventFactory setType(int type) { this.type = type; return this; }
    public String text;
    public ActionEventFactory setText(String text) { this.text = text; return this; }
    public int errorCode;
    public ActionEventFactory setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
    public String errorMsg;
    public ActionEventFactory setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; return this; }
}
