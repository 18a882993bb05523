package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The agent module: started with the app and told of its activities' life. */
public interface ActivityModule {
    void init(Context context);

    void attachBaseContext(Application application, Context base);

    void onAppCreate(Application application);

    void warmUp();

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    /** The module holds nothing to release unless it says so. */
    default void destroy() {
    }
}
