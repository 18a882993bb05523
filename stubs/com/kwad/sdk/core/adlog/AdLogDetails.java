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
    }
}
