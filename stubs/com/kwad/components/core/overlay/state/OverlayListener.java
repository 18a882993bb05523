// Stand-in for the bundled ad SDK's listener of the overlay on screen going away.
package com.kwad.components.core.overlay.state;

public interface OverlayListener {
    void onOverlayDismiss();
}
