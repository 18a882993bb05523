// Stand-in for the bundled ad SDK's PlayableExtraDataHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class PlayableExtraDataHandler {
    public static class ExtraData extends JsonResponseItem {
        public String playableExtraData;
    }
}
