// Stand-in for the bundled ad SDK's callback of an ad view being shown and dismissed.
package com.kwad.components.ad.base.callback;

public interface ShowCallback {
    void onShow();

    void onDismiss();
}
