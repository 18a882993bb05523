/*
 * Reports scene-level events for ad requests. Four reporting methods build a CommercialEventInfo
 * with a category plus scene data such as ad count, position id and texts. They pass it to
 * sendEvent, which submits it on the global thread pool at a 0.001 sample rate. The parameters
 * come from the scene's ad style. reportSceneError instead reports at once on the calling thread
 * with a sample rate of 1.0. Exceptions are caught both around event building and inside the
 * pooled task, because a failure on the pool thread cannot reach the caller's try block.
 */
package com.kwad.sdk.commercial.scene;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReport;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.model.CommercialEvent;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

import strings.runtime.decoding.support.core.StringDecoder;

public final class SceneReporter {

    // Reports the event asynchronously on the global thread pool.
    private static void sendEvent(SceneImpl impl, CommercialEvent event) {

        // The report runs later on a pool thread, so the caller returns before it is sent. impl is
        // captured, and getAdStyle is read when the task runs, not when it is queued.
        GlobalThreadPools.getExecutor().execute(new Runnable() {

            @Override
            public final void run() {
                try {
                    // A sample rate of 0.001 keeps roughly one of every thousand scene events.
                    CommercialReport.report(CommercialEventBuilder.create()
                            .setEventName(StringDecoder.decode(new byte[]{}, 126))
                            .setSampleRate(0.001) //采样率
                            .setParams(ReportParams.fromAdStyle(impl.getAdStyle())) //参数
                            .setAction(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 119))
                            .build(event));
                } catch (Throwable throwable) {
                    // This catch is needed because exceptions thrown inside run happen on the pool
                    // thread, outside the caller's try.
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }
        });
    }

    /**
     * Sends the scene's ad count and position id under one fixed category.
     */
    public static void reportScene(SceneImpl impl) {
        try {
            String category = ByteStrings.decode(new byte[]{}, 205);
            sendEvent(impl, CommercialEventInfo.create()
                    .setCategory(category)
                    .setAdNum(impl.getAdNum())
                    .setPosId(impl.getPosId()));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Like reportScene, but it adds two caller-supplied texts under a different category.
     */
    public static void reportSceneWithTexts(SceneImpl impl, String text, String secondText) {
        try {
            String category = ByteStrings.decode(new byte[]{}, 30);
            sendEvent(impl, CommercialEventInfo.create()
                    .setCategory(category)
                    .setAdNum(impl.getAdNum())
                    .setText(text)
                    .setSecondText(secondText)
                    .setPosId(impl.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Like reportSceneWithTexts, but it sends a single text.
     */
    public static void reportSceneWithText(SceneImpl impl, String text) {
        try {
            String category = StringDecoder.decode(new byte[]{}, 78);
            sendEvent(impl, CommercialEventInfo.create()
                    .setCategory(category)
                    .setAdNum(impl.getAdNum())
                    .setText(text)
                    .setPosId(impl.getPosId()));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Sends errorCode through setAdNum and sets no position id or text.
     */
    public static void reportSceneWithCode(SceneImpl impl, int errorCode) {
        try {
            String category = ByteStrings.decode(new byte[]{}, 166);
            sendEvent(impl, CommercialEventInfo.create()
                    .setCategory(category)
                    .setAdNum(errorCode));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Does not use sendEvent, so the report is built on the caller's thread, and with a sample
     * rate of 1.0 every call is submitted. The raw code is passed through ReportParams.errorCode
     * before it is stored, and impId is sent as the text.
     */
    public static void reportSceneError(int adStyle, int code, String msg, String impId) {
        try {
            CommercialReport.report(CommercialEventBuilder.create()
                    .setEventName(StringDecoder.decode(new byte[]{}, 136))
                    .setSampleRate(1.0)
                    .setParams(ReportParams.fromAdStyle(adStyle)) //参数
                    .setAction(StringDecoder.decode(new byte[]{}, 201), ByteStrings.decode(new byte[]{}, 228))
                    .build(CommercialEventInfo.create()
                            .setCategory(StringDecoder.decode(new byte[]{}, 194))
                            .setText(impId)
                            .setErrorCode(ReportParams.errorCode(code))
                            .setErrorMsg(msg)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
