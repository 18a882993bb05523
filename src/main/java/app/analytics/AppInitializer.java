/*
 * Abstract setup hook whose initialize reports success for an Application.
 */
package app.analytics;

import android.app.Application;

public abstract class AppInitializer {
    public abstract boolean initialize(Application application);
}
