// Stand-in for the bundled ad SDK's ad event record: which event, on which page, for how many ads.
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.model.CommercialEvent;

public class EventBuilder extends CommercialEvent {
    public int eventType;
    public String pageScene;
    public int adNum;

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder setEventType(int eventType) { this.eventType = eventType; return this; }
    public EventBuilder setPageScene(String pageScene) { this.pageScene = pageScene; return this; }
    public EventBuilder setAdNum(int adNum) { this.adNum = adNum; return this; }
    public EventBuilder setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
}
