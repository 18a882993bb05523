package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The ad module: started with the app and told of the application's and activities' life. */
public interface AdService {
    void init(Context context);

    void warmUp();

    void applicationOnCreate(Application application);

    void applicationAttachBaseContext(Application application, Context base);

    void activityOnCreate(Activity activity);

    void activityOnResume(Activity activity);

    void activityOnPause(Activity activity);

    void activityOnDestory(Activity activity);

    default void attachApplication(Application application) {
        applicationOnCreate(application);
    }

    default void attachBaseContext(Application application, Context base) {
        applicationAttachBaseContext(application, base);
    }

    default void onCreate(Activity activity) {
        activityOnCreate(activity);
    }

    default void onResume(Activity activity) {
        activityOnResume(activity);
    }

    default void onPause(Activity activity) {
        activityOnPause(activity);
    }

    default void onDestroy(Activity activity) {
        activityOnDestory(activity);
    }

    /** The module holds nothing to release unless it says so. */
    default void destroy() {
    }
}
