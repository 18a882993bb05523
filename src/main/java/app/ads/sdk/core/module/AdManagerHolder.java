package app.ads.sdk.core.module;

import app.download.listener.ActivityModule;
import app.download.listener.AdCallbackHandler;
import app.download.listener.AdService;
import app.download.listener.AnalyticsListener;
import app.download.listener.AppLifecycleModule;
import app.download.listener.LaunchModule;
import app.download.listener.LifecycleCallbacks;
import app.download.listener.Navigator;
import app.download.listener.StartupGate;
import app.download.listener.ViewModule;

/**
 * The plug-in modules the ad code hands events to; each is null until a module is set here
 * (SdkCore.SdkInitializer sets those the service maps register).
 */
public final class AdManagerHolder {
    public static AdCallbackHandler callbackHandler;
    public static AnalyticsListener info;
    public static AdService adService;
    public static ViewModule viewModule;
    public static AnalyticsListener analyticsListener;
    public static LaunchModule launchModule;
    public static AppLifecycleModule appLifecycleModule;
    public static LifecycleCallbacks lifecycleCallbacks;
    public static StartupGate startupGate;
    public static ActivityModule activityModule;
    public static Navigator navigator;

    private AdManagerHolder() {
    }
}
