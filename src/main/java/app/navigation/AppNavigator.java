package app.navigation;

import android.content.Context;

import app.ads.banner.ActivityNavigator;
import com.zalratec.pages.PageViewerActivity.PageRequest;

/** Opens the ad pages by id, through ActivityNavigator (which starts PageViewerActivity). */
public final class AppNavigator {
    private static final AppNavigator DEFAULT = new AppNavigator();

    public static AppNavigator getDefault() {
        return DEFAULT;
    }

    /** Opens the page with its source URL and title. */
    public boolean launchWithExtras(Context context, String pageId, String sourceUrl, String title) {
        return ActivityNavigator.INSTANCE.launchWithResult(context, new PageRequest(pageId, true, false, sourceUrl, title, 0), true, null);
    }

    public boolean launchSimple(Context context, String pageId) {
        return ActivityNavigator.INSTANCE.launchSimple(context, pageId, null);
    }
}
