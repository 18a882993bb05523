// Stand-in for the bundled ad SDK's screen that its confirm dialogs cover: shown, dismissed, and given back its
// controls when a dialog closes.
package com.kwad.components.core.dialog.confirm;

public interface ConfirmDialog {
    void show();

    void dismiss();

    void restoreInteraction();
}
