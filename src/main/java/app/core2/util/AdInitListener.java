package app.core2.util;

import android.app.Application;

/**
 * Holds the application that {@link app.core2.AppCore#init} was given.
 */
public class AdInitListener {
    private static Application application;

    public static void init(Application context) {
        application = context;
    }

    public static Application getApplication() {
        return application;
    }
}
