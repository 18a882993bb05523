// Stand-in for the bundled ad SDK's register of the overlay on screen: overlays report being shown and dismissed,
// and the listeners hear of each dismissal.
package com.kwad.components.core.overlay.state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();
    private final List<OverlayListener> listeners = new CopyOnWriteArrayList<>();
    private boolean showing;

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (!showing) {
            for (OverlayListener listener : listeners) {
                listener.onOverlayDismiss();
            }
        }
    }

    public void addListener(OverlayListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OverlayListener listener) {
        listeners.remove(listener);
    }
}
