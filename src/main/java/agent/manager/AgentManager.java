package agent.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The social agents' hub. Those who need the WeChat app id wait for it here; it comes from a social agent
 * of the host program, and none is bundled in this one.
 */
public class AgentManager {
    private static final AgentManager INSTANCE = new AgentManager();
    private final List<StringCallback> wxConfigCallbacks = new ArrayList<>();

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    public void registerWxConfigCallback(StringCallback callback) {
        wxConfigCallbacks.add(callback);
    }

    /** The agents' start and their activities' life go to the host's agents; none is bundled. */
    public void init() {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }
}
