/*
 * Loads banner ads. loadBannerAd checks that the SDK is started, sets the ad count and style on
 * the scene, and hands the request to the shared load manager. On success the returned templates
 * are filtered by material type, and an empty result becomes a DATA_EMPTY error. Otherwise a
 * banner h is built from the result, and the listener is told on the UI thread, at once for image
 * ads or once video pre-caching ends either way. Errors reach the listener on the UI thread, and
 * the static F keeps the last scene requested.
 */
package com.kwad.components.ad.c;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.c.a.b;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.service.RequestStrategyManager;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.SdkInitState;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.DebugUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import protect.strings.runtime.codec.decoder.StringDecoder;

public final class g {
    // last scene passed to loadBannerAd
    public static KsScene F;

    /**
     * The template argument is ignored; only the listener and banner are passed on to the private
     * a, which posts the load callback.
     */
    public static void a(AdTemplate adTemplate, final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        a(bannerAdListener, ksBannerAd);
    }

    /**
     * Public bridge to the private filter, so the anonymous load listener in loadBannerAd can call
     * it.
     */
    public static List b(SceneImpl sceneImpl, List list) {
        return a(sceneImpl, list);
    }

    // keeps the non-null templates whose ad info is accepted, filling in a missing scene
    @NonNull
    private static List<AdTemplate> a(SceneImpl sceneImpl, List<AdTemplate> list) {
        // The list must not be null; an empty input still returns a new empty list, so callers can
        // test isEmpty() without a null check.
        ArrayList arrayList = new ArrayList();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                // Templates without a scene take the request's scene, which changes the caller's
                // template objects in place.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
                // A template is kept when its material type is 1 or when isImageMaterial holds;
                // null entries and all other types are dropped. Example: three templates, one
                // null, one with type 1 and one matching neither, give a list of one.
                if (1 == AdInfoUtils.getMaterialType(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (AdInfoUtils.isImageMaterial(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
        // Before the SDK has started, the listener gets DATA_EMPTY's code and message plus a
        // suffix on the UI thread, and no request is made.
        if (!SdkInitState.getInstance().isStarted()) {
            Logger2.e(StringCipher.decrypt(new byte[]{}, 114), StringCipher.decrypt(new byte[]{}, 228));
            ThreadUtils.runOnUiThread(new Task() {
                @Override // com.kwad.sdk.utils.bg
                public final void doTask() {
                    ErrorInfo errorInfo = ErrorInfo.DATA_EMPTY;
                    bannerAdListener.onError(errorInfo.errorCode, errorInfo.msg + StringDecoder.decode(new byte[]{}, 165));
                }
            });
            return;
        }
        // The ad count from config replaces any count the caller set, and the scene is saved in F
        // before it is converted.
        ksScene.setAdNum(ConfigManager2.getBannerAdNum());
        F = ksScene;
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportScene(covert);
        // The strategy check's result becomes the request's new-strategy flag; the ad style is set
        // to 5 afterwards.
        boolean checkResult = RequestStrategyManager.getInstance().isEnabled(covert, StringDecoder.decode(new byte[]{}, 220));
        covert.setAdStyle(5);
        // The request-start callback does nothing, and results arrive only through the load
        // listener below.
        KsAdLoadManager.getInstance().loadAd(new AdLoadParams.Builder().setImpInfo(new ImpInfo(covert)).setNewStrategy(checkResult).setRequestStartListener(new RequestStartListener() {
            @Override // com.kwad.components.core.request.j
            @WorkerThread
            public final void onStartRequest() {
            }
        }).setAdLoadListener(new AdLoadListener() {
            @Override // com.kwad.components.core.request.d
            public final void onSuccess(@NonNull AdResultData adResultData, boolean flag) {
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // Filtering may also fill in missing scenes. An empty result goes through this
                // listener's own onError, using testErrorMsg when it is not empty.
                final List validTemplates = g.b(covert, adTemplateList);
                if (validTemplates.isEmpty()) {
                    onError(ErrorInfo.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorInfo.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    DebugUtils.logDebug(StringCipher.decrypt(new byte[]{}, 108), StringCipher.decrypt(new byte[]{}, 177));
                    return;
                }
                // The pre-cache settings come from the result, with the global config passed in,
                // and are used only on the video path.
                final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigManager2.getVideoPreCacheConfig());
                final AdTemplate adTemplate = (AdTemplate) validTemplates.get(0);
                new h(adResultData);
                // The scene is reported with the number of filtered templates, not the size of the
                // raw list.
                SceneReporter.reportSceneWithCode(covert, validTemplates.size());
                final h bannerAd = new h(adResultData);
                KsBannerAd ksBannerAd = bannerAd;
                // The banner's own template, not the first filtered one, decides between the image
                // and video paths.
                final AdTemplate loadedTemplate = bannerAd.getAdTemplate();
                // Image ads are reported at once. Video ads are reported from either the v() or
                // the w() callback, so the listener hears about the load whichever way pre-caching
                // ends.
                if (AdInfoUtils.isImageMaterial(AdInfoHelper.getAdInfo(loadedTemplate))) {
                    g.a(adTemplate, bannerAdListener, bannerAd);
                } else {
                    com.kwad.components.ad.c.a.a.a(loadedTemplate, obtainVideoPreCacheConfig, new b() {
                        @Override // com.kwad.components.ad.c.a.b
                        public final void v() {
                            Logger2.d(StringDecoder.decode(new byte[]{}, 138), StringCipher.decrypt(new byte[]{}, 57));
                            g.a(adTemplate, bannerAdListener, bannerAd);
                        }

                        @Override // com.kwad.components.ad.c.a.b
                        public final void w() {
                            g.a(adTemplate, bannerAdListener, bannerAd);
                        }
                    });
                }
                Logger2.d(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 95));
            }

            @Override // com.kwad.components.core.request.d
            public final void onError(final int errorCode, final String errorMsg) {
                if (errorCode != ErrorInfo.DATA_EMPTY.errorCode) {
                    ErrorInfo otherError = ErrorInfo.NETWORK_ERROR;
                }
                // Every error reaches the listener on the UI thread with the code and message this
                // method received.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override // com.kwad.sdk.utils.bg
                    public final void doTask() {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 159), new StringBuilder(StringCipher.decrypt(new byte[]{}, 167)).append(String.format(StringCipher.decrypt(new byte[]{}, 240), Integer.valueOf(errorCode), errorMsg)).toString());
                        bannerAdListener.onError(errorCode, errorMsg);
                    }
                });
            }
        }).build());
    }

    // reports the loaded banner ad on the UI thread
    private static void a(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        // The load callback goes through postOnUiThread, while both error paths use runOnUiThread.
        ThreadUtils.postOnUiThread(new Task() {
            @Override // com.kwad.sdk.utils.bg
            public final void doTask() {
                DebugUtils.logDebug(StringCipher.decrypt(new byte[]{}, 123), StringCipher.decrypt(new byte[]{}, 101));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }
}
