// Stand-in for the bundled ad SDK's listener of an ad page being shown and hidden.
package com.kwad.sdk.core.page;

public interface PageLifecycleListener {
    void onPageShow();

    void onPageHide();
}
