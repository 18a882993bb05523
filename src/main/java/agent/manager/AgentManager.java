package agent.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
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

    /*
     * The social agents' calls (SdkBridge): sign-in, share, invite, pages and mini-programs go to the agent of
     * their type; no agent is bundled, so none is supported, signed in or answers with user data.
     */
    public boolean isSupportSocialAgent(int type) {
        return false;
    }

    public boolean isInited(int type) {
        return false;
    }

    public boolean isLogined(int type) {
        return false;
    }

    public boolean inviteEnable(HashMap<String, String> params) {
        return false;
    }

    public HashMap<String, String> getUserInfo(int type) {
        return new HashMap<>();
    }

    public HashMap<String, String> getLoginResult(int type) {
        return new HashMap<>();
    }

    public void openApplication(int type) {
    }

    public void login(int type) {
    }

    public void login(int type, int loginType) {
    }

    public void logout(int type) {
    }

    public void setUserInfo(int type, HashMap<String, String> params) {
    }

    public void updateUserInfo(int type, int mode) {
    }

    public void askPeopleForSomething(int type, String[] people, String title, String message, int mode) {
    }

    public void invite(HashMap<String, String> params) {
    }

    public void share(HashMap<String, String> params) {
    }

    public void launchPage(int type, String page, String extra) {
    }

    public void launchMiniProgram(int type, String programId, String path) {
    }
}
