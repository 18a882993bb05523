package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** The launch module the SDK start-up fans out to (app, activities and their results). */
public interface LaunchModule {
    void attachApplication(Application application);

    void attachBaseContext(Application application, Context base);

    void init(Context context);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void destroy();
}
