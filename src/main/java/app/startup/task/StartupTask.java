package app.startup.task;

import android.app.Application;

/**
 * An extension that ExtensionManager loads by the class name its extension list gives: started
 * ({@link #onPrepare}) when loaded, finished ({@link #onFinish}) on the re-init pass.
 */
public abstract class StartupTask {
    /** Set once the extension has been prepared. */
    public boolean enabled;
    /** Set once the extension has been finished on the re-init pass. */
    public boolean lazy;

    public abstract void onPrepare(Application application);

    public abstract void onFinish(Application application);
}
