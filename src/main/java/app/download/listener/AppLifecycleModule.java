package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.ad.callback.result.IntStringListener;

/** The payment module: it takes the app's and activities' lifecycle calls and reports payment results. */
public interface AppLifecycleModule {
    void ensureInstance();

    void init(Context context);

    void registerCallback(IntStringListener intStringListener);

    void attachBaseContext(Application application, Context baseContext);

    void onApplicationCreate(Application application);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    default void attachApplication(Application application) {
        onApplicationCreate(application);
    }

    /** The module holds nothing to release unless it says so. */
    default void destroy() {
    }
}
