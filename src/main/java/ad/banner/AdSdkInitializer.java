/*
 * Keeps the app id the ad SDK was last started with, and starts the SDK only when a new non-empty
 * id arrives. It uses the application held by AdOverlayManager. A failed start clears the stored
 * id, so a later call with the same id tries again.
 */
package ad.banner;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.overlay.AdOverlayManager;
import app.assets.archive.Logger2;

/** Starts the network's SDK once, for the app id that the adapter's source or a splash gives. */
public final class AdSdkInitializer {
    private static final AdSdkInitializer INSTANCE = new AdSdkInitializer();
    private String appId;

    private AdSdkInitializer() {
    }

    public static AdSdkInitializer getInstance() {
        return INSTANCE;
    }

    public void init(String appId) {
        // Repeating the current id returns at once, so calling init before every load does not
        // restart the SDK.
        if (appId == null || appId.isEmpty() || appId.equals(this.appId)) {
            return;
        }
        // The id is stored before the callback answers, so a second call with the same id while a
        // start is pending is skipped.
        this.appId = appId;
        TTAdSdk.init(AdOverlayManager.getInstance().getApplication(), new TTAdConfig.Builder().appId(appId).build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Logger2.debug(HeadlineAdapter.TAG, "init " + appId);
                    }

                    @Override
                    public void fail(int code, String message) {
                        Logger2.warn(HeadlineAdapter.TAG, "init failed " + code + " " + message);
                        // Clears the singleton's field rather than the callback's captured copy of
                        // the parameter.
                        AdSdkInitializer.this.appId = null;
                    }
                });
    }
}
