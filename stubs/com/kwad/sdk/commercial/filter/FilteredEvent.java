// Stand-in for the bundled ad SDK's filtered commercial event: the values FilteredEventReporter sets; its message
// is the content that the block-keyword filter checks.
package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FilteredEvent extends CommercialEvent {
    public int eventType;
    public int adNum;
    public String pageScene;
    public int count;
    public int code;
    public String content;
    public String extra;

    public static FilteredEvent create() {
        return new FilteredEvent();
    }

    public FilteredEvent setEventType(int eventType) { this.eventType = eventType; return this; }
    public FilteredEvent setAdNum(int adNum) { this.adNum = adNum; return this; }
    public FilteredEvent setPageScene(String pageScene) { this.pageScene = pageScene; return this; }
    public FilteredEvent setCount(int count) { this.count = count; return this; }
    public FilteredEvent setCode(int code) { this.code = code; return this; }
    public FilteredEvent setMessage(String message) { this.content = message; return this; }
    public FilteredEvent setExtra(String extra) { this.extra = extra; return this; }

    public FilteredEvent withAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
