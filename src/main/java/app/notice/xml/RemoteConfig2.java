package app.notice.xml;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * The notice settings kept in memory for the ad code: the banner layout (0 = half-width
 * banners), the paid-user flag, the splash page's activity name, the launch index, and the
 * other values by key.
 */
public class RemoteConfig2 {

    public static final RemoteConfig2 instance = new RemoteConfig2();

    private final HashMap<String, String> values = new HashMap<>();

    private int lineCount;

    private boolean proUser;

    private String linkUrl = "";

    private int adIndex;

    public static RemoteConfig2 getInstance() {
        return instance;
    }

    public String getCachedValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public int getLineCount() {
        return lineCount;
    }

    public boolean isProUser() {
        return proUser;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getAdIndex() {
        return adIndex;
    }

    /** The splash page's bottom view: the app's icon, or nothing without an activity. */
    public View createView(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return null;
        }
        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        icon.setScaleType(fullScreen ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.CENTER_INSIDE);
        return icon;
    }
}
