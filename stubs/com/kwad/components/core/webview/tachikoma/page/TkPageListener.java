// Stand-in for the bundled ad SDK's listener of a template page being shown and released.
package com.kwad.components.core.webview.tachikoma.page;

public interface TkPageListener {
    void onShow();

    void release();
}
