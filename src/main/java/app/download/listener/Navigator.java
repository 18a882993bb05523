package app.download.listener;

import android.app.Activity;
import android.content.Context;

/** The page module: the ad code hands it page launches, web pages, message dialogs and page views. */
public interface Navigator {
    void reportEvent(Context context, String pageId, String sourceUrl, String title);

    void openPage(Activity activity, String url);

    void showDialog(Activity activity, String title, String message);

    void trackPage(Activity activity, String pageId);
}
