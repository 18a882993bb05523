/*
 * Implements AppLifecycleModule by forwarding each application and activity callback unchanged to
 * the PayManager singleton, and callback registration to the CallbackDispatcher singleton. It
 * keeps no state of its own, so any ordering or per-activity bookkeeping is up to PayManager.
 * PayManager receives exactly the calls the host makes on this module.
 */
package app.device.info;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ad.callback.result.IntStringListener;
import app.download.listener.AppLifecycleModule;

@ServiceImpl
public class LifecycleModuleImpl implements AppLifecycleModule {

    @Override
    public void ensureInstance() {
        // Calls getInstance only to obtain the singleton and discards the result; no Context is
        // passed here, and init(Context) is the call that supplies one.
        PayManager.getInstance();
    }

    @Override
    public void init(Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void registerCallback(IntStringListener intStringListener) {
        CallbackDispatcher.getInstance().addCallback(intStringListener);
    }

    @Override
    public void attachBaseContext(Application application, Context baseContext) {
        PayManager.getInstance().applicationAttachBaseContext(application, baseContext);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PayManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        PayManager.getInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onResume(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }
}
