package agent.manager;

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
}
