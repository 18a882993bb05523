/*
 * Forwards AdService calls for application and activity lifecycle events to the shared
 * AdContextHolder instance, one call per method, passing arguments unchanged. The @ServiceImpl
 * annotation marks it as the AdService implementation for that library's service lookup.
 */
package app.ad.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.download.listener.AdService;
import app.ad.sdk.overlay.AdContextHolder;

@ServiceImpl
public class AdServiceImpl implements AdService {
    @Override
    public void init(Context context) {
        // The context argument is not passed on, since the holder's init takes no arguments.
        AdContextHolder.getInstance().init();
    }

    @Override
    public void warmUp() {
        // Only obtains the singleton, so it is created without running init.
        AdContextHolder.getInstance();
    }

    @Override
    public void applicationOnCreate(Application application) {
        AdContextHolder.getInstance().applicationOnCreate(application);
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context base) {
        AdContextHolder.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void activityOnCreate(Activity activity) {
        AdContextHolder.getInstance().activityOnCreate(activity);
    }

    @Override
    public void activityOnResume(Activity activity) {
        AdContextHolder.getInstance().activityOnResume(activity);
    }

    @Override
    public void activityOnPause(Activity activity) {
        AdContextHolder.getInstance().activityOnPause(activity);
    }

    @Override
    public void activityOnDestory(Activity activity) {
        AdContextHolder.getInstance().activityOnDestory(activity);
    }
}
