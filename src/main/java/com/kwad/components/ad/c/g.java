package com.kwad.components.ad.c;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.chi.lp.StringCipher;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.c.a.b;
import com.kwad.components.core.request.j;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.s.n;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.d;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.core.response.adinfo.a;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.l_2;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.k;

import java.util.ArrayList;
import java.util.List;

import protect.strings.runtime.codec.decoder.StringDecoder;

public final class g {
    // last scene passed to loadBannerAd
    public static KsScene F;

    public static void a(AdTemplate adTemplate, final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        a(bannerAdListener, ksBannerAd);
    }

    public static List b(SceneImpl sceneImpl, List list) {
        return a(sceneImpl, list);
    }

    // keeps the non-null templates whose ad info is accepted, filling in a missing scene
    @NonNull
    private static List<AdTemplate> a(SceneImpl sceneImpl, List<AdTemplate> list) {
        ArrayList arrayList = new ArrayList();
        if (list.isEmpty()) {
            return arrayList;
        }
        for (AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = sceneImpl;
                }
                AdInfo adInfo = com.kwad.sdk.core.response.b.e.el(adTemplate);
                if (1 == a.be(adInfo)) {
                    arrayList.add(adTemplate);
                } else if (a.bd(adInfo)) {
                    arrayList.add(adTemplate);
                }
            }
        }
        return arrayList;
    }

    public static void loadBannerAd(KsScene ksScene, @NonNull final KsLoadManager.BannerAdListener bannerAdListener) {
        if (!l_2.Br().AA()) {
            c.e(StringCipher.decrypt(new byte[]{}, 114), StringCipher.decrypt(new byte[]{}, 228));
            bw.runOnUiThread(new bg() {
                @Override // com.kwad.sdk.utils.bg
                public final void doTask() {
                    com.kwad.sdk.core.network.e errorInfo = com.kwad.sdk.core.network.e.aBE;
                    bannerAdListener.onError(errorInfo.errorCode, errorInfo.msg + StringDecoder.decode(new byte[]{}, 165));
                }
            });
            return;
        }
        ksScene.setAdNum(com.kwad.sdk.core.config.e.Fp());
        F = ksScene;
        final SceneImpl covert = SceneImpl.covert(ksScene);
        d.c(covert);
        boolean checkResult = n.sA().b(covert, StringDecoder.decode(new byte[]{}, 220));
        covert.setAdStyle(5);
        KsAdLoadManager.d().a(new com.kwad.components.core.request.model.a.a_2().e(new ImpInfo(covert)).aL(checkResult).a(new j() {
            @Override // com.kwad.components.core.request.j
            @WorkerThread
            public final void x() {
            }
        }).a(new com.kwad.components.core.request.d() {
            @Override // com.kwad.components.core.request.d
            public final void a(@NonNull AdResultData adResultData, boolean flag) {
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                final List validTemplates = g.b(covert, adTemplateList);
                if (validTemplates.isEmpty()) {
                    onError(com.kwad.sdk.core.network.e.aBE.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? com.kwad.sdk.core.network.e.aBE.msg : adResultData.testErrorMsg);
                    k.ap(StringCipher.decrypt(new byte[]{}, 108), StringCipher.decrypt(new byte[]{}, 177));
                    return;
                }
                final AdVideoPreCacheConfig obtainVideoPreCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, com.kwad.sdk.core.config.e.Bd());
                final AdTemplate adTemplate = (AdTemplate) validTemplates.get(0);
                new h(adResultData);
                d.a(covert, validTemplates.size());
                final h bannerAd = new h(adResultData);
                KsBannerAd ksBannerAd = bannerAd;
                com.kwad.sdk.core.config.e.Fl();
                final AdTemplate loadedTemplate = bannerAd.getAdTemplate();
                if (a.bd(com.kwad.sdk.core.response.b.e.el(loadedTemplate))) {
                    g.a(adTemplate, bannerAdListener, bannerAd);
                } else {
                    com.kwad.components.ad.c.a.a.a(loadedTemplate, obtainVideoPreCacheConfig, new b() {
                        @Override // com.kwad.components.ad.c.a.b
                        public final void v() {
                            c.d(StringDecoder.decode(new byte[]{}, 138), StringCipher.decrypt(new byte[]{}, 57));
                            g.a(adTemplate, bannerAdListener, bannerAd);
                        }

                        @Override // com.kwad.components.ad.c.a.b
                        public final void w() {
                            g.a(adTemplate, bannerAdListener, bannerAd);
                        }
                    });
                }
                c.d(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 95));
            }

            @Override // com.kwad.components.core.request.d
            public final void onError(final int errorCode, final String errorMsg) {
                if (errorCode != com.kwad.sdk.core.network.e.aBE.errorCode) {
                    com.kwad.sdk.core.network.e otherError = com.kwad.sdk.core.network.e.aBz;
                }
                bw.runOnUiThread(new bg() {
                    @Override // com.kwad.sdk.utils.bg
                    public final void doTask() {
                        c.d(StringDecoder.decode(new byte[]{}, 159), new StringBuilder(StringCipher.decrypt(new byte[]{}, 167)).append(String.format(StringCipher.decrypt(new byte[]{}, 240), Integer.valueOf(errorCode), errorMsg)).toString());
                        bannerAdListener.onError(errorCode, errorMsg);
                    }
                });
            }
        }).rJ());
    }

    // reports the loaded banner ad on the UI thread
    private static void a(final KsLoadManager.BannerAdListener bannerAdListener, final KsBannerAd ksBannerAd) {
        bw.postOnUiThread(new bg() {
            @Override // com.kwad.sdk.utils.bg
            public final void doTask() {
                k.ap(StringCipher.decrypt(new byte[]{}, 123), StringCipher.decrypt(new byte[]{}, 101));
                bannerAdListener.onBannerAdLoad(ksBannerAd);
            }
        });
    }
}
