// Stand-in for the bundled ad SDK's popup tracker. The SDK shows no popup of its own here, so there
// is none to close.
package com.kwad.sdk.widget.popup;

public final class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
