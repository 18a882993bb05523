// Stand-in for the bundled ad SDK's JS handler of a template card's question for the screen size. The template
// engine that asks is not rebuilt: only the size that the card's presenter fills stands here.
package com.kwad.components.core.webview.jshandler;

public class ScreenSizeJsHandler {
    /** The screen size, in dp. */
    public static class ScreenSize {
        public int width;
        public int height;
    }
}
