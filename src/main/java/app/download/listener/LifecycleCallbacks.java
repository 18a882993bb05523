package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module told of the application's and activities' life (registered in a service map). */
public interface LifecycleCallbacks {
    void attachApplication(Application application);

    void attachBaseContext(Application application, Context base);

    void init(Context context);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void destroy();
}
