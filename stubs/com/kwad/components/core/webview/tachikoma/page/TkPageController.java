// Stand-in for the bundled ad SDK's template page controller, handed to a template dialog: told when
// its page shows and when it is released.
package com.kwad.components.core.webview.tachikoma.page;

public interface TkPageController {
    void onShow();

    void release();
}
