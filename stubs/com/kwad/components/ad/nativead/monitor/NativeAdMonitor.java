// Stand-in for the bundled ad SDK's NativeAdMonitor class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class NativeAdMonitor {
    public static class NativeReportMsg extends JsonResponseItem {
        public int state;
        public String containerType;
        public String containerName;
    }
}
