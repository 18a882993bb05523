// Stand-in for the bundled ad SDK's dialog state: how many of its dialogs are showing now.
package com.kwad.components.core.confirm;

public final class DialogStateHolder {
    private static final DialogStateHolder INSTANCE = new DialogStateHolder();
    private int showing;
    private final java.util.List<com.kwad.components.core.dialog.confirm.ConfirmDialog> screens = new java.util.concurrent.CopyOnWriteArrayList<>();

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
        if (showing == 0) {
            for (com.kwad.components.core.dialog.confirm.ConfirmDialog screen : screens) {
                screen.restoreInteraction();
            }
        }
    }

    /** A screen that the dialogs cover; it gets its controls back when the last dialog closes. */
    public void register(com.kwad.components.core.dialog.confirm.ConfirmDialog screen) {
        if (!screens.contains(screen)) {
            screens.add(screen);
        }
    }

    public void unregister(com.kwad.components.core.dialog.confirm.ConfirmDialog screen) {
        screens.remove(screen);
    }
}
