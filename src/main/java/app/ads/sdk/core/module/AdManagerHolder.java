package app.ads.sdk.core.module;

import app.download.listener.AdCallbackHandler;
import app.download.listener.AnalyticsListener;

/** The plug-in modules the ad code hands events to; each is null until a module is set here. */
public final class AdManagerHolder {
    public static AdCallbackHandler callbackHandler;
    public static AnalyticsListener info;

    private AdManagerHolder() {
    }
}
