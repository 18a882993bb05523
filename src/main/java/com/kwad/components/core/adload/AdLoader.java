/*
 * Requests ads for a scene with a given ad style and count, then passes the results to a caller's
 * LoadCallback on the UI thread. doRequest sets the style and count on a clone of the scene and
 * hands an ImpInfo to requestImpl. requestImpl sends an AdRequest in mode 1 through AdNetworking,
 * and its inner listener turns an empty result into a DATA_EMPTY error. On success two UI tasks
 * are posted: the first reports the template count, the second delivers the wrapped LoadedAd list
 * and then reports the load time measured from the start of doRequest. Errors are logged and
 * forwarded to callback.onError on the UI thread.
 */
package com.kwad.components.core.adload;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.net.AdNetworking;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.stat.AdStatReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorInfo;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestListener;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

public final class AdLoader {
    private static int defaultAdNum = 12;
    /**
     * Ad counts per request: aggregation asks for 4 and feed asks for 1. They are static and not
     * final, so a change affects every later request.
     */
    private static int multiAdNum = 4;
    private static int singleAdNum = 1;

    /**
     * Shared path for both public request methods. The type is only a tag copied into each
     * LoadedAd, and every callback method runs inside a UI-thread task.
     */
    private static void doRequest(int adStyle, int adNum, @NonNull SceneImpl impl, final int type, final LoadCallback callback) {
        // Style and count are set on the result of clone() rather than on impl itself.
        SceneImpl sceneCopy = impl.clone();
        // Captured before the request is sent, so the reported duration covers the network round
        // trip, the UI-thread posting and the onAdsLoaded call.
        final long startTime = SystemClock.elapsedRealtime();

        sceneCopy.setAdStyle(adStyle);
        sceneCopy.setAdNum(adNum);
        requestImpl(new ImpInfo(sceneCopy), null, false, true, new AdRequestListener() {
            @Override
            public final void onSuccess(@NonNull final AdResultData resultData) {
                // Posted before the ads task, so the callback hears the count first. A throwable
                // from getting the list or from onRequestResult is logged and swallowed here.
                ThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            callback.onRequestResult(resultData.getAdTemplateList().size());
                            return;
                        } catch (Throwable e) {
                            Logger2.printStackTraceOnly(e);
                        }
                    }
                });
                // This task has no try/catch, so an exception from onAdsLoaded or wrapping
                // propagates, and reportLoadTime does not run.
                ThreadUtils.runOnUiThread(
                        new Task() {
                            @Override
                            public final void doTask() {
                                callback
                                        .onAdsLoaded(
                                                toTemplateModels(
                                                        resultData.getAdTemplateList(), type));
                                reportLoadTime(resultData, startTime);
                            }
                        });
            }

            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                ThreadUtils.runOnUiThread(
                        new Task() {
                            @Override
                            public final void doTask() {
                                // Logs the code and message before forwarding them unchanged, so
                                // callers see exactly what requestImpl reported.
                                Logger2.w(StringDecoder.decode(new byte[] {},
                                        171),
                                        new StringBuilder(
                                                StringDecoder.decode(new byte[] {},
                                                        102))
                                                .append(
                                                        String.format(
                                                                ByteStrings.decode(new byte[] {},
                                                                        146),
                                                                errorCode,
                                                                errorMsg))
                                                .toString());
                                callback.onError(errorCode, errorMsg);
                            }
                        });
            }
        }, false);
    }

    /**
     * Aggregation uses ad style 15 and multiAdNum (4 by default).
     */
    public static void requestAggregationAds(@NonNull SceneImpl impl, LoadCallback callback) {
        doRequest(15, multiAdNum, impl, LoadType.AGGREGATION, callback);
    }

    /**
     * Feed uses ad style 17 and singleAdNum (1 by default).
     */
    public static void requestFeedAds(@NonNull SceneImpl impl, LoadCallback callback) {
        doRequest(17, singleAdNum, impl, LoadType.SINGLE, callback);
    }

    /**
     * Reports the duration only for the first template. An empty list or a null first entry
     * reports nothing. For example, a startTime of 1000 and a report at 1350 sends 350 ms.
     */
    private static void reportLoadDuration(AdResultData data, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (data.getAdTemplateList().size() > 0) {
            AdTemplate template = data.getAdTemplateList().get(0);
            if (template != null) {
                AdStatReporter.getInstance().reportTemplateDuration(template, elapsedRealtime - startTime);
            }
        }
    }

    public static void reportLoadTime(AdResultData data, long startTime) {
        reportLoadDuration(data, startTime);
    }

    /**
     * Only impInfo and listener shape the request. createRequest delegates to createAdRequest, so
     * the request that is sent is always an AdRequest built in mode 1.
     */
    private static void requestImpl(
            final ImpInfo impInfo,
            List<String> list,
            boolean flag,
            boolean enabled,
            @NonNull final AdRequestListener listener,
            boolean extraFlag) {
        (new AdNetworking(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                // The AdRequest gets a null list and false, whatever was passed into requestImpl.
                AdRequest request = new AdRequest(impInfo, (List) null, false, null);
                request.setRequestMode(1);
                return request;
            }
        })
                .request(
                        new RequestListener() {
                            private void handleError(int code, String msg) {
                                listener.onError(code, msg);
                            }

                            private void handleResult(@NonNull AdResultData data) {
                                // An empty result goes to onError, not onSuccess. The message is
                                // data.testErrorMsg when it is non-empty, and otherwise the
                                // default DATA_EMPTY message.
                                if (data.isAdResultDataEmpty()) {
                                    if (false) return;
                                    listener.onError(
                                            ErrorInfo.DATA_EMPTY.errorCode,
                                            TextUtils.isEmpty(data.testErrorMsg)
                                                    ? ErrorInfo.DATA_EMPTY.msg
                                                    : data.testErrorMsg);
                                    return;
                                }
                                listener.onSuccess(data);
                            }

                            @Override
                            public final void onError(@NonNull NetworkRequest request, int code, String msg) {
                                handleError(code, msg);
                            }

                            @Override
                            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData data) {
                                // The cast assumes the networking delivers an AdResultData. Any
                                // other BaseResultData would throw a ClassCastException here.
                                handleResult((AdResultData) data);
                            }
                        });
    }

    /**
     * Raw-typed public entry point. The list must hold AdTemplate elements, or wrapTemplates fails
     * when it iterates.
     */
    public static List toTemplateModels(List list, int type) {
        return wrapTemplates(list, type);
    }

    /**
     * Produces one LoadedAd per template, in list order, all with the same type. An empty input
     * gives an empty list, and null elements are wrapped as they are.
     */
    private static List<LoadedAd> wrapTemplates(List<AdTemplate> list, int type) {
        List<LoadedAd> models = new ArrayList<>();
        for (AdTemplate template : list) {
            models.add(new LoadedAd(template, type));
        }
        return models;
    }

    /**
     * In doRequest, success calls onRequestResult and then onAdsLoaded, while failure or an empty
     * result calls only onError.
     */
    public interface LoadCallback {
        void onAdsLoaded(@Nullable List<LoadedAd> models);

        void onError(int errorCode, String errorMsg);

        void onRequestResult(int count);
    }
}
