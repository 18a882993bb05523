// Stand-in for the bundled ad SDK's handle an overlay view uses to close its overlay.
package com.kwad.components.core.overlay;

public interface OverlayCallback {
    void dismiss();
}
