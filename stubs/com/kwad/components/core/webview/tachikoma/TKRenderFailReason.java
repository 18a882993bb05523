// Stand-in for the bundled ad SDK's reasons why a template card did not render.
package com.kwad.components.core.webview.tachikoma;

public enum TKRenderFailReason {
    SWITCH_CLOSE, TK_FILE_LOAD_ERROR
}
