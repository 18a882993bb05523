package app.ad.sdk.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdOverlayManager;
import ad.overlay.AdSourceBase;
import app.ads.manager.AdSdkManager;

/**
 * The ad networks of the app: their adapters are loaded by class name (a network whose adapter is not in the
 * build is left out), registered with AdOverlayManager under their names, started with the first activity,
 * and told of the application's and activities' life.
 */
public final class AdContextHolder {
    /** The network adapters, by class name. */
    static final String[] ADAPTER_CLASSES = {
            "com.ads.headline.HeadlineAdapter",
            "com.dalrefen.baiduads.BaiduAdapter",
            "com.ad.kuaishou.KuaishouAdapter",
    };

    private static final AdContextHolder INSTANCE = new AdContextHolder();
    private final List<AdSourceBase> adapters = new ArrayList<>();
    private boolean started;

    private AdContextHolder() {
        for (String className : ADAPTER_CLASSES) {
            try {
                AdSourceBase adapter = (AdSourceBase) Class.forName(className).getDeclaredConstructor().newInstance();
                adapters.add(adapter);
                AdOverlayManager.getInstance().registerAdapter(adapter);
            } catch (ReflectiveOperationException | LinkageError e) {
                // that network is not in this build
            }
        }
    }

    public static AdContextHolder getInstance() {
        return INSTANCE;
    }

    /** Starts the adapters once the app's top activity is known. */
    public void init() {
        Activity activity = AdSdkManager.getManager().getTopActivity();
        if (activity != null) {
            start(activity);
        }
    }

    private void start(Activity activity) {
        if (started) {
            return;
        }
        started = true;
        for (AdSourceBase adapter : adapters) {
            adapter.init(activity);
        }
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        AdSdkManager.getManager().applicationAttachBaseContext(application, base);
        for (AdSourceBase adapter : adapters) {
            adapter.applicationAttachBaseContext(application, base);
        }
    }

    public void applicationOnCreate(Application application) {
        AdSdkManager.getManager().applicationOnCreate(application);
        for (AdSourceBase adapter : adapters) {
            adapter.applicationOnCreate(application);
        }
    }

    public void activityOnCreate(Activity activity) {
        AdSdkManager.getManager().activityOnCreate(activity);
        start(activity);
    }

    public void activityOnResume(Activity activity) {
        AdSdkManager.getManager().activityOnResume(activity);
        for (AdSourceBase adapter : adapters) {
            adapter.onResume();
        }
    }

    public void activityOnPause(Activity activity) {
        AdSdkManager.getManager().activityOnPause(activity);
        for (AdSourceBase adapter : adapters) {
            adapter.onPause();
        }
    }

    public void activityOnDestory(Activity activity) {
        for (AdSourceBase adapter : adapters) {
            adapter.onDestroy();
        }
    }
}
