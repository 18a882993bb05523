// Stand-in for the bundled ad SDK's listener of an overlay being shown and dismissed.
package com.kwad.components.core.overlay;

public interface OverlayListener {
    void onOverlayShown();

    void onOverlayDismissed();
}
