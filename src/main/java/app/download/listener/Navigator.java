package app.download.listener;

import android.app.Activity;
import android.content.Context;

/** The page bridge module: opens pages and dialogs the plug-ins ask for, and reports launches. */
public interface Navigator {
    void reportEvent(Context context, String target, String key, String value);

    void openPage(Activity activity, String url);

    void showDialog(Activity activity, String title, String message);

    void trackPage(Activity activity, String page);
}
