// Stand-in for the bundled ad SDK's AdLogDetails class holding the models: the fields its JSON parsers read and write, and the members the rest of the SDK calls.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLogDetails {
    public static class AdLogExtraBuilder extends JsonResponseItem {
        public int logType;
        public String templateId;
        public String label;
        public String tag;
        public String extra;
        public int level;
        public int count;
        public int position;
        public int status;
        public int index;
        public boolean enabled;
        public String message;
        public int code;
        public int flags;
        public int mode;
        public int carouselType;
        public long duration;
        public int retryFlag;

        /** Notes the tag and template of a track log and hands the log for the template on. */
        public void addTrackLog(com.kwad.sdk.core.response.model.AdTemplate adTemplate, String tag, String templateId,
                com.kwad.sdk.functions.Callback<com.kwad.sdk.core.track.AdTrackLog> onCaptureSuccess) {
            this.tag = tag;
            this.templateId = templateId;
            com.kwad.sdk.core.track.AdTrackLog trackLog = new com.kwad.sdk.core.track.AdTrackLog();
            trackLog.templateId = templateId;
            if (onCaptureSuccess != null) {
                onCaptureSuccess.accept(trackLog);
            }
        }
    }
}
