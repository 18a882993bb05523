/*
 * Loads native ads in two ways and hands them to a NativeAdListener on the UI thread. The first
 * way makes a request for a scene through KsAdLoadManager. The second parses a JSON response
 * string that the caller already holds. Both paths drop null templates, wrap each remaining
 * AdTemplate in a NativeAdImpl and deliver the list in one onNativeAdLoad call, while failures
 * reach onError with a code and message. Only the scene path stamps each template with its scene,
 * registers the ads with KsAdLoadManager and runs per-template handling after delivery.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.TextDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.check.AdLoadChecker;
import com.kwad.components.core.component.api.ext.ExtComponent;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdLoadRequestBuilder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.scene.SceneReporter;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.runtime.internal.impl.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
    /**
     * The scene is converted, reported, checked and given ad style 10000 before the request is
     * built, so the ImpInfo carries that style and the check result. The listener is called later
     * from the request callbacks, never directly from this method.
     */
    public static void loadNativeAd(KsScene ksScene, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        final SceneImpl covert = SceneImpl.covert(ksScene);
        SceneReporter.reportScene(covert);
        // The check result does not stop the request here; it is only handed to the builder
        // through setCheckResult.
        boolean b = AdLoadChecker.getInstance().check(covert, StringDecoder.decode(new byte[]{}, 41));
        covert.setAdStyle(10000);
        KsAdLoadManager.getInstance().loadAd(new AdLoadRequestBuilder().setImpInfo(new ImpInfo(covert)).setCheckResult(b).setListener(new AdRequestListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                // The list is filled on the callback thread and captured by the UI task below, so
                // it is complete before it is posted.
                final List nativeAds = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The reported count includes null entries, e.g. a list [t1, null, t2] reports 3
                // while only two ads are delivered.
                SceneReporter.reportSceneWithCode(covert, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each delivered template keeps a reference to the scene of this request.
                        adTemplate.mAdScene = covert;
                        nativeAds.add(new NativeAdImpl(adTemplate));
                    }
                }
                // Registration with the load manager runs on the UI thread just before the
                // listener sees the ads, so the two always happen in that order.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.getInstance().addAds(nativeAds);
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
                // Per-template handling runs after the delivery task is posted, so it may overlap
                // the UI callback. Any exception here is swallowed and cannot turn a delivered
                // load into an error.
                try {
                    for (AdTemplate adTemplate2 : adResultData.getAdTemplateList()) {
                        if (adTemplate2 != null) {
                            AdInfoHelper.handleTemplate(adTemplate2);
                            try {
                                if (ComponentManager.getComponent(ExtComponent.class) != null) {
                                    ComponentManager.getComponent(ExtComponent.class);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public final void onError(final int i, final String str) {
                // Errors are also moved to the UI thread, logged with their code and message, then
                // forwarded unchanged.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 87), new StringBuilder(TextDecoder.decode(new byte[]{}, 117))
                                    .append(String.format(TextDecoder.decode(new byte[]{}, 88), new Object[]{Integer.valueOf(i), str})).toString());
                        nativeAdListener.onError(i, str);
                    }
                });
            }
        }).build());
    }

    /**
     * Parses a response the caller already fetched instead of making a request.
     */
    public static void loadNativeAd(String str, @NonNull final KsLoadManager.NativeAdListener nativeAdListener) {
        // When the check passes and the check mode is 1, the method returns without calling the
        // listener at all.
        if (AdLoadChecker.getInstance().check(null, StringDecoder.decode(new byte[]{}, 191)) && AdLoadChecker.getInstance().getCheckMode() == 1) {
            return;
        }
        // Null or empty input is reported as DATA_EMPTY, asynchronously on the UI thread.
        if (TextUtils.isEmpty(str)) {
            ThreadUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    Logger2.e(TextDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 156));
                    nativeAdListener.onError(ErrorInfo.DATA_EMPTY.errorCode, ErrorInfo.DATA_EMPTY.msg);
                }
            });
            return;
        }
        try {
            final AdResultData adResultData = new AdResultData();
            // A malformed string makes the JSONObject constructor throw JSONException, which jumps
            // to the catch below.
            adResultData.parseJson(new JSONObject(str));
            // Any result other than 1 is an error; the result value itself becomes the error code
            // and errorMsg the message.
            if (adResultData.result != 1) {
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        Logger2.e(TextDecoder.decode(new byte[]{}, 180), new StringBuilder(TextDecoder.decode(new byte[]{}, 52))
                                    .append(String.format(TextDecoder.decode(new byte[]{}, 204), new Object[]{Integer.valueOf(adResultData.result), adResultData.errorMsg})).toString());
                        nativeAdListener.onError(adResultData.result, adResultData.errorMsg);
                    }
                });
            } else if (adResultData.isAdResultDataEmpty()) {
                // A successful result with no ads gives DATA_EMPTY, using testErrorMsg as the
                // message when it is non-empty.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onError(ErrorInfo.DATA_EMPTY.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorInfo.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    }
                });
            } else {
                // Null templates are skipped. Unlike the scene overload, templates get no scene
                // and the ads are not registered with KsAdLoadManager.
                final List nativeAds = new ArrayList();
                for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        nativeAds.add(new NativeAdImpl(adTemplate));
                    }
                }
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        nativeAdListener.onNativeAdLoad(nativeAds);
                    }
                });
            }
        } catch (JSONException e) {
            // A parse failure is delivered synchronously on the calling thread, not posted to the
            // UI thread like the other outcomes.
            Logger2.printStackTrace(e);
            ErrorInfo errorInfo = ErrorInfo.PARSE_FAILED;
            nativeAdListener.onError(errorInfo.errorCode, errorInfo.msg);
        }
    }
}
