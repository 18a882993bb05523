/*
 * Holds app-wide flags and counters, some kept only in static fields and others persisted through
 * RouteService under keys produced by decode calls. isEnabled is true when either of two stored
 * booleans is set, and the launch count is read from and written to the store, where
 * incrementLaunchCount writes it only near a timestamp taken from SdkManager.
 */
package app.device.info3;

import com.chi.lp.StringDecoder;

import java.util.concurrent.TimeUnit;

import ads.sdk.core.SdkManager;
import app.data.storage.shared.route.dao.RouteService;
import app.util.text.codec.cipher.TextCipher;

public final class AppSettings {
    /**
     * Lives only in memory, so it starts at 0 in each process and is never persisted.
     */
    private static int retryCount;
    private static boolean debugMode;
    private static boolean forceEnabled;
    public static final AppSettings instance = new AppSettings();

    private AppSettings() {
    }

    public final boolean isEnabled() {
        // Both stored flags default to false when their keys are absent, so a fresh store reports
        // disabled.
        return isRemoteEnabled() || isLocalEnabled();
    }

    public final boolean isRemoteEnabled() {
        return RouteService.INSTANCE.getBoolean(TextCipher.decode(new byte[]{}, 174), false);
    }

    public final boolean isLocalEnabled() {
        return RouteService.INSTANCE.getBoolean(TextCipher.decode(new byte[]{}, 40), false);
    }

    public final void setForceEnabled(boolean enabled) {
        forceEnabled = enabled;
        RouteService.INSTANCE.putBoolean(TextCipher.decode(new byte[]{}, 199), enabled);
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int count) {
        retryCount = count;
    }

    public final void setDebugMode(boolean enabled) {
        debugMode = enabled;
        RouteService.INSTANCE.putBoolean(StringDecoder.decode(new byte[]{}, 75), enabled);
    }

    public final int getLaunchCount() {
        return RouteService.INSTANCE.getInt(StringDecoder.decode(new byte[]{}, 235), 0);
    }

    public final void incrementLaunchCount() {
        long installTime = SdkManager.INSTANCE.getLocalConfig();
        // Math.abs lets a timestamp up to an hour in the future pass too: a 30-minute gap
        // (1,800,000 ms, within 3,600,000) increments, while a 2-hour gap returns without writing.
        if (Math.abs(System.currentTimeMillis() - installTime) > TimeUnit.HOURS.toMillis(1L)) {
            return;
        }
        RouteService.INSTANCE.putInt(TextCipher.decode(new byte[]{}, 75), getLaunchCount() + 1);
    }
}
