/*
 * Adapts the AnalyticsListener callbacks onto the EventManager singleton. Each method fetches the
 * shared instance through getInstance() and forwards its arguments unchanged. As a result, init,
 * application and activity lifecycle calls, and event and upload calls all end up in EventManager,
 * and this class keeps no state of its own.
 */
package analytics.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.download.listener.AnalyticsListener;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsListener {

    @Override
    public void init(Context context) {
        EventManager.getInstance().init(context);
    }

    @Override
    public void event2(Context context, String id, HashMap<String, String> params) {
        EventManager.getInstance().event(context, id, params);
    }

    @Override
    public void crashUpload2(String id, HashMap<String, Object> params) {
        EventManager.getInstance().crashUpload(id, params);
    }

    @Override
    public void realTimeUpload2(String id, HashMap<String, Object> params) {
        EventManager.getInstance().realTimeUpload(id, params);
    }

    /**
     * Both the application and its base context are passed on, so EventManager receives the base
     * context as a separate argument.
     */
    @Override
    public void applicationAttachBaseContext2(Application app, Context base) {
        EventManager.getInstance().applicationAttachBaseContext(app, base);
    }

    @Override
    public void applicationOnCreate2(Application app) {
        EventManager.getInstance().applicationOnCreate(app);
    }

    /**
     * The returned instance is discarded, so the only effect is whatever EventManager does when
     * getInstance is called.
     */
    @Override
    public void preload() {
        EventManager.getInstance();
    }

    @Override
    public void onResume(Activity activity) {
        EventManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        EventManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        EventManager.getInstance().activityOnDestroy(activity);

    }

    @Override
    public void onCreate(Activity activity) {
        EventManager.getInstance().activityOnCreate(activity);

    }
}
