/*
 * Offers static calls that report whether an identifier can be read and that fetch it. Both first
 * get a ready StatsReporter and treat a null one as unsupported.
 */
package app.data.access;

import android.content.Context;

public class IdentifierHelper {

    public static boolean isSupported(Context context) {
        StatsReporter statsReporter = StatsReporter.getReadyInstance(context);
        if (statsReporter == null) {
            return false;
        }
        // The check is static, so the instance only gates whether it runs.
        return StatsReporter.isCheckPassed();
    }

    public static String getIdentifier(Context context) {
        StatsReporter statsReporter = StatsReporter.getReadyInstance(context);
        if (statsReporter == null) {
            return null;
        }
        return statsReporter.fetchValue();
    }

}
