// Stand-in for the bundled ad SDK's AdLog class holding the models: the fields its JSON parsers read and write.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class AdLog {
    public static class AdLogResult extends JsonResponseItem {
        public int code;
        public String msg;
    }
}
