package app.download.listener;

import android.view.View;

/** Watches the shown ads of the placements it picks. */
public interface AdCallbackHandler {
    boolean isReportable(String unitId, String source, boolean expressAd, boolean download, boolean installed);

    void trackView(View view, int adId, String unitId, String source);

    /** Whether an app of that package can take the ad's deep link. */
    boolean canHandle(String packageName);
}
