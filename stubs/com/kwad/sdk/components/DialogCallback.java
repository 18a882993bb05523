// Stand-in for the bundled ad SDK's template-dialog callback: the host's say on system bars, and the
// dialog's dismissal.
package com.kwad.sdk.components;

public interface DialogCallback {
    boolean isHideNavigationBar();

    void callbackDialogDismiss();
}
