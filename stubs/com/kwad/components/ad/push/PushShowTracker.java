// Stand-in for the bundled ad SDK's count of push ads on screen.
package com.kwad.components.ad.push;

public final class PushShowTracker {
    private static final PushShowTracker INSTANCE = new PushShowTracker();
    private int showing;

    public static PushShowTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void onPushShow() {
        showing++;
    }

    public synchronized void onPushDismiss() {
        showing = Math.max(0, showing - 1);
    }

    public synchronized int getShowingCount() {
        return showing;
    }
}
