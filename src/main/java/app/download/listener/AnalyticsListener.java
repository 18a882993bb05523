package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/** The analytics module: takes one event with its parameters, and is told of the app's and activities' life. */
public interface AnalyticsListener {
    void event2(Context context, String id, HashMap<String, String> params);

    void init(Context context);

    void crashUpload2(String id, HashMap<String, Object> params);

    void realTimeUpload2(String id, HashMap<String, Object> params);

    /** One event sent at once (the Umeng reporter's error report). */
    default void reportEvent(String id, HashMap<String, Object> params) {
        realTimeUpload2(id, params);
    }

    void applicationAttachBaseContext2(Application app, Context base);

    void applicationOnCreate2(Application app);

    void preload();

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onCreate(Activity activity);

    default void attachApplication(Application application) {
        applicationOnCreate2(application);
    }

    default void attachBaseContext(Application application, Context base) {
        applicationAttachBaseContext2(application, base);
    }

    /** The module holds nothing to release unless it says so. */
    default void destroy() {
    }
}
