/*
 * Forwards each ViewModule lifecycle callback to the matching AnalyticsManager singleton method,
 * passing the arguments through unchanged. init and the Application hooks reach its app-level
 * setup, and the Activity hooks reach its per-screen handlers.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.download.listener.ViewModule;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleServiceImpl implements ViewModule {
    @Override
    public void init(Context context) {
        AnalyticsManager.getInstance().init();
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onApplicationCreated(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void warmUp() {
        // Only fetches the instance and discards it, so any work done when getInstance first runs
        // happens here rather than at the first lifecycle callback.
        AnalyticsManager.getInstance();
    }
}
