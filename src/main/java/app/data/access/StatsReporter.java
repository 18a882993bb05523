/*
 * Lazily creates one shared reader and records whether a value could be fetched, checking only
 * when the reader is first created.
 */
package app.data.access;

import android.content.Context;

/** Reads the device identifier through the ContentAccess provider query beside it. */
public class StatsReporter {
    private static StatsReporter instance;
    private static boolean checkPassed;

    private final ContentAccess contentAccess;

    private StatsReporter(Context context) {
        contentAccess = new ContentAccess(context);
    }

    public static synchronized StatsReporter getReadyInstance(Context context) {
        // A null context yields null and creates nothing.
        if (context == null) {
            return null;
        }
        if (instance == null) {
            // Keeps the application context when there is one; later calls return this instance
            // and ignore the context they pass.
            instance = new StatsReporter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            checkPassed = instance.fetchValue() != null;
        }
        return instance;
    }

    public static boolean isCheckPassed() {
        return checkPassed;
    }

    public String fetchValue() {
        return contentAccess.queryValue(0, contentAccess.context.getPackageName());
    }
}
