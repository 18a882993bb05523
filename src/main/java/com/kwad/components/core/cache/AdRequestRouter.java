/*
 * Routes each ad request to one of three load strategies on the ad-load executor. loadAd reads the
 * position's cache config and picks the strategy keyed by that config's cache strategy when
 * caching is usable; otherwise it uses the realtime strategy. It then tags the request with a
 * scene type derived from the chosen strategy's name, reports the scene and hands the request to
 * that strategy.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.request.RequestHandler;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public class AdRequestRouter {
    /**
     * Once a class lookup fails, this stays false, and isCacheSupported then returns false without
     * checking again.
     */
    private static boolean cacheAvailable = true;
    private static volatile AdRequestRouter instance;
    @NonNull
    private final SparseArray<AdLoadStrategy> strategies = new SparseArray<>();

    private AdRequestRouter() {
        // 键为缓存策略类型
        strategies.append(0, new RealtimeLoadStrategy());
        strategies.append(1, new SecondaryCacheStrategy());
        strategies.append(2, new CacheLoadStrategy());
    }

    /**
     * 为请求设置场景类型
     */
    private static void applySceneType(AdRequest adRequest, AdLoadStrategy adLoadStrategy) {
        char c;
        String name = adLoadStrategy.getName();
        // Matches the strategy name against two known names. The hash only narrows the case and
        // equals confirms it, so any other name, including one with a colliding hash, gets the
        // third scene type.
        switch (name.hashCode()) {
            case -1324266411:
                if (name.equals(StringDecoder.decode(new byte[]{}, 204))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 1058438662:
                if (name.equals(StringDecoder.decode(new byte[]{}, 38))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            adRequest.setSceneType(ByteStrings.decode(new byte[]{}, 23));
        } else if (c != 1) {
            adRequest.setSceneType(ByteStrings.decode(new byte[]{}, 219));
        } else {
            adRequest.setSceneType(StringDecoder.decode(new byte[]{}, 81));
        }
    }

    /**
     * Created lazily with double-checked locking; the volatile field makes the built instance
     * visible to other threads.
     */
    public static AdRequestRouter getInstance() {
        if (instance == null) {
            synchronized (AdRequestRouter.class) {
                if (instance == null) {
                    instance = new AdRequestRouter();
                }
            }
        }
        return instance;
    }

    /**
     * Cache is usable only when the component is not blocked and a required class can be loaded. A
     * blocked component returns false without changing the stored flag.
     */
    private static boolean isCacheSupported() {
        if (!cacheAvailable) {
            return false;
        }
        try {
            if (ComponentRegistry.isBlocked(ByteStrings.decode(new byte[]{}, 82))) {
                return false;
            }
            Class.forName(ByteStrings.decode(new byte[]{}, 148));
            cacheAvailable = true;
        } catch (ClassNotFoundException unused) {
            cacheAvailable = false;
        }
        return cacheAvailable;
    }

    public final void loadAd(final AdRequest adRequest) {
        GlobalThreadPools.getAdLoadExecutor().submit(new Task() {
            public final void doTask() {
                final CacheConfig cacheConfig = CacheConfig.getForPosId(adRequest.getPosId());
                ThreadUtils.runOnUiThread(new Task() {
                    public final void doTask() {
                        DebugLogger.logEntry(cacheConfig);
                    }
                });
                final AdLoadStrategy adLoadStrategy;
                // Realtime (key 0) is forced when cache is unsupported or when a stored config has
                // caching switched off. The shared default config passes this check but carries
                // strategy 0, so it also resolves to realtime.
                if (!AdRequestRouter.isCacheSupported() || !(cacheConfig.isDefault() || cacheConfig.isEnable())) {
                    adLoadStrategy = strategies.get(0);
                } else {
                    adLoadStrategy = strategies.get(cacheConfig.getCacheStrategy());
                }
                // An unknown strategy key gives null from the SparseArray; for example, a config
                // with strategy 5 ends up with the key-1 strategy.
                AdLoadStrategy adLoadStrategy2 = adLoadStrategy == null ? strategies.get(1) : adLoadStrategy;
                RequestHandler rH = adRequest.getRequestHandler();
                if (rH != null) {
                    adLoadStrategy2.getName();
                    rH.onStrategySelected();
                }
                AdRequestRouter.applySceneType(adRequest, adLoadStrategy2);
                SceneReporter.reportSceneWithText(adRequest.scene.adScene, adRequest.getRequestInfo().pageName);
                adLoadStrategy2.loadAd(adRequest);
            }
        });
    }
}
