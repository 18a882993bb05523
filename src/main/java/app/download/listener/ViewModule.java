/*
 * Adds its own named lifecycle methods to LifecycleCallbacks, and its default methods send the
 * generic calls to them: attachApplication goes to onApplicationCreated, attachBaseContext goes to
 * onAttachBaseContext, and onCreate, onResume and onPause go to the matching onActivity methods.
 */
package app.download.listener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** The analytics lifecycle module: told of the application's and activities' life. */
public interface ViewModule extends LifecycleCallbacks {
    /**
     * Declares init again from LifecycleCallbacks, so one implementation serves both types.
     */
    void init(Context context);

    void onAttachBaseContext(Application application, Context context);

    void onApplicationCreated(Application application);

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void warmUp();

    /**
     * An implementer needs to supply only the named methods, because these defaults route the
     * LifecycleCallbacks calls to them.
     */
    default void attachApplication(Application application) {
        onApplicationCreated(application);
    }

    default void attachBaseContext(Application application, Context base) {
        onAttachBaseContext(application, base);
    }

    default void onCreate(Activity activity) {
        onActivityCreated(activity);
    }

    default void onResume(Activity activity) {
        onActivityResumed(activity);
    }

    default void onPause(Activity activity) {
        onActivityPaused(activity);
    }

    /**
     * LifecycleCallbacks declares no onDestroy, but it forwards in the same way to
     * onActivityDestroyed.
     */
    default void onDestroy(Activity activity) {
        onActivityDestroyed(activity);
    }

    /** The module holds nothing to release unless it says so. */
    default void destroy() {
    }
}
