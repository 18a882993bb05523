// Stand-in for the bundled ad SDK's dialog state: how many of its dialogs are showing now.
package com.kwad.components.core.confirm;

public final class DialogStateHolder {
    private static final DialogStateHolder INSTANCE = new DialogStateHolder();
    private int showing;

    public static DialogStateHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void onDialogShow() {
        showing++;
    }

    public synchronized void onDialogDismiss() {
        if (showing > 0) {
            showing--;
        }
    }
}
