/*
 * Module hook that forwards app and activity lifecycle events to the AgentManager singleton. init
 * starts the manager, and warmUp only fetches the instance so it gets created early. create,
 * resume, pause and destroy each pass the activity straight through, while attachBaseContext and
 * onAppCreate do nothing.
 */
package agent.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.download.listener.ActivityModule;

@ServiceImpl
public class PluginService implements ActivityModule {

    @Override
    public void init(Context context) {
        AgentManager.getInstance().init();
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }

    @Override
    public void onAppCreate(Application application) {
    }

    @Override
    public void warmUp() {
        AgentManager.getInstance();
    }

    @Override
    public void onCreate(Activity activity) {
        AgentManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        AgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        AgentManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        AgentManager.getInstance().activityOnDestroy(activity);
    }
}
