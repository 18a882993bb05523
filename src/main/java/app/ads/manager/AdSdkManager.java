package app.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.notice.xml.RemoteConfig;
import app.notice.xml.XmlValueReader;

/**
 * The app's ad SDK host: the Application and the activity on top (fed from the activity lifecycle by
 * SdkBootstrap), the SDK's stored config, its switches (logs, reports, ads paused), and the listeners told
 * when the config is ready and when the device's OAID pairs with a token.
 */
public class AdSdkManager {
    private static final AdSdkManager MANAGER = new AdSdkManager();

    private Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private final List<StateListener> stateListeners = new ArrayList<>();
    private final List<PairCallback> pairCallbacks = new ArrayList<>();
    private boolean logEnabled;
    private boolean reportEnabled;
    private boolean adsPaused;
    private boolean initialized;
    private String oaid;
    private XmlValueReader xmlReader;

    /** Told when the SDK's config is ready, and where it came from. */
    public interface StateListener {
        void onEvent(ConfigEvent event, ConfigSource source);
    }

    /** Told the device's OAID with the token issued for it. */
    public interface PairCallback {
        void onPair(String oaid, String preIssueToken);
    }

    public static AdSdkManager getManager() {
        return MANAGER;
    }

    public static AdSdkManager getInstance() {
        return MANAGER;
    }

    public static AdSdkManager getManager2() {
        return MANAGER;
    }

    // ---- lifecycle ----

    public void applicationAttachBaseContext(Application app, Context base) {
        application = app;
    }

    public void applicationOnCreate(Application app) {
        application = app;
    }

    /** Marks the SDK ready and tells the config listeners. */
    public void init() {
        initialized = true;
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.onEvent(ConfigEvent.READY, ConfigSource.SERVER);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void activityOnCreate(Activity activity) {
        setCurrentActivity(activity);
    }

    public void activityOnResume(Activity activity) {
        setCurrentActivity(activity);
    }

    public void activityOnPause(Activity activity) {
    }

    public void setCurrentActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
        if (application == null && activity != null) {
            application = activity.getApplication();
        }
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    public Activity getActivity() {
        return topActivity.get();
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /** 0 in landscape, 1 in portrait. */
    public int getScreenOrientation() {
        Context context = getTopActivity() != null ? getTopActivity() : application;
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    public boolean isSimReady() {
        TelephonyManager tm = application == null ? null
                : (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isDebugBuild() {
        return application != null
                && (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // ---- config ----

    public SharedPreferences getConfig() {
        return application == null ? null : application.getSharedPreferences("ad_sdk_config", Context.MODE_PRIVATE);
    }

    /** The ad configuration the SDK keeps (its raw JSON under "ad_config"), null before one was stored. */
    public RemoteConfig getAdConfig() {
        SharedPreferences config = getConfig();
        String json = config == null ? null : config.getString("ad_config", null);
        return json == null ? null : new RemoteConfig(json, null);
    }

    public XmlValueReader getXmlReader() {
        return xmlReader;
    }

    public XmlValueReader xmlReader() {
        return xmlReader;
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        if (initialized) {
            listener.onEvent(ConfigEvent.READY, ConfigSource.SERVER);
        }
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        if (oaid != null) {
            for (PairCallback callback : new ArrayList<>(pairCallbacks)) {
                callback.onPair(oaid, "");
            }
        }
    }

    public void addPairCallback(PairCallback callback) {
        pairCallbacks.add(callback);
        if (oaid != null) {
            callback.onPair(oaid, "");
        }
    }

    // ---- switches ----

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void stopSdkLogs() {
        logEnabled = false;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    /** Stores a load report of a channel and tag while reports are on. */
    public void reportAdLoad(String channel, String tag, int count) {
        SharedPreferences config = getConfig();
        if (reportEnabled && config != null) {
            String key = channel + "_" + tag;
            config.edit().putInt(key, config.getInt(key, 0) + 1 + count).apply();
        }
    }

    public void pauseAds() {
        adsPaused = true;
    }

    public void resumeAds() {
        adsPaused = false;
    }

    public boolean isAdPlaying() {
        return !adsPaused;
    }
}
