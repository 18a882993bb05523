// Stand-in for the bundled ad SDK's SwitchHandler class holding the models: the fields its JSON parsers read and write.
package com.kwad.components.core.webview.tachikoma.handlers;

import com.kwad.sdk.core.response.base.JsonResponseItem;

public class SwitchHandler {
    public static class SwitchState extends JsonResponseItem {
        public boolean enabled;
        public int value;
    }
}
