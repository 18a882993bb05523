// Stand-in for the bundled ad SDK's StreamRequest class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class StreamRequest {
    public static class StreamInfo extends JsonResponseItem {
        public int streamType;
        public int volume;
        public int maxVolume;
        public int minVolume;
    }
}
