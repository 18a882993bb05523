/*
 * Declares the callbacks a module receives across application setup and lifecycle events, plus a
 * priority value each implementation reports.
 */
package app.core.init;

import android.app.Application;
import android.content.Context;

public interface ModuleInitializer {
    void initWithContext(Application app, Context adContext, boolean hasDeepLink);
    int getPriority();
    void onAppCreate(Application app);
    void onAppStart(Application app);
    void onAppForeground(Application app, boolean fromBackground);
    void onTrimMemory(Application app, int level);
}
