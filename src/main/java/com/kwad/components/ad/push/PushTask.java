/*
 * Loads one push ad on behalf of a registered ad and shows it in a dialog once the app is idle.
 * requestPush loads feed ads for the source ad's scene and keeps the first one allowed as a push.
 * Showing starts either from PushAdManager's idle dispatch through scheduleShow, or from
 * onAdUpdated after the source ad is destroyed. Both paths post this task as a tagged runnable on
 * the main handler, and run waits out any visible overlay before tryShowPush checks idleness again
 * and shows the dialog at most once.
 */
package com.kwad.components.ad.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.ByteStrings;
import com.kwad.components.ad.base.callback.ShowCallback;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.components.core.overlay.state.OverlayListener;
import com.kwad.components.core.overlay.state.OverlayManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Prefs;

import java.util.List;

import protect.runtime.strings.decode.impl.StringDecoder;

/**
 * PushTask需要做如下处理
 * 1. 绑定PushView
 * 2. 在合适的时机去展示PushView
 */
public final class PushTask implements Runnable {

    /**
     * Static, so hasMessages in scheduleShow sees messages posted by every task.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    // 注册时所属广告的信息
    private final AdTemplate adTemplate;
    // 展示间隔
    private final long pushInterval;
    // 挂靠的PushAd页面View
    @Nullable
    private PushDialog pushDialog;
    // 是否已经展示
    private boolean hasShown = false;
    // 是否在请求中
    private static volatile boolean sRequesting;

    public PushTask(@NonNull com.kwad.components.core.internal.api.InternalAd holder) {
        adTemplate = holder.getAdTemplate();
        // Delay in milliseconds between the source ad's destruction and the show attempt.
        pushInterval = AdInfoUtils.getAdPushShowAfterMillis(AdInfoHelper.getAdInfo(adTemplate));
        Logger2.d(ByteStrings.decode(new byte[]{}, 27), ByteStrings.decode(new byte[]{}, 109) + adTemplate.hashCode() + ByteStrings.decode(new byte[]{}, 181) + pushInterval);
    }

    /**
     * 注销的广告与本任务的广告相同时，延迟pushInterval后展示
     */
    public final void onAdUpdated(com.kwad.components.core.internal.api.InternalAd holder) {
        final AdTemplate curTemplate = holder.getAdTemplate();
        // Only the task built for the destroyed ad goes on; every other task returns here.
        final boolean updated = curTemplate.equals(this.adTemplate);
        if (!updated) {
            Logger2.d(ByteStrings.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 24));
            return;
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 59), ByteStrings.decode(new byte[]{}, 41) + pushInterval + StringDecoder.decode(new byte[]{}, 234) + curTemplate.hashCode());
        if (holder.supportPushAd()) {
            // Tagged 1000001 so scheduleShow can see that a destroy-driven show is pending; with
            // pushInterval 3000 the show is tried 3 s after the ad goes away.
            postDelayedMessage(1000001, this, pushInterval);
        }
    }

    public final void requestPush() {
        Logger2.w(StringDecoder.decode(new byte[]{}, 45), ByteStrings.decode(new byte[]{}, 199) + sRequesting);
        // The static flag lets only one load run across all tasks at a time.
        if (sRequesting) {
            return;
        }
        if (adTemplate.mAdScene == null) {
            return;
        }
        sRequesting = true;
        com.kwad.components.core.adload.AdLoader.requestFeedAds(adTemplate.mAdScene, new com.kwad.components.core.adload.AdLoader.LoadCallback() {
            @Override
            public final void onRequestResult(int adNum) {
            }

            @Override
            public final void onAdsLoaded(@Nullable List<LoadedAd> ads) {
                Logger2.d(ByteStrings.decode(new byte[]{}, 162), ByteStrings.decode(new byte[]{}, 50) + ads);
                // Failure paths clear the flag at once; on success it stays set until tryShowPush
                // clears it, so no other task starts a request while a loaded push waits.
                if (ads == null || ads.size() <= 0) {
                    sRequesting = false;
                    return;
                }
                LoadedAd adPatchInfo = ads.get(0);
                AdTemplate pushTemplate = adPatchInfo.getAdTemplate();

                if (!AdInfoUtils.canShowAdPush(AdInfoHelper.getAdInfo(pushTemplate))) {
                    sRequesting = false;
                    Logger2.d(StringDecoder.decode(new byte[]{}, 163), ByteStrings.decode(new byte[]{}, 230));
                    return;
                }
                Logger2.d(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 33));
                Context context = ServiceProvider.getContext();
                // Stays null if loading failed or was rejected, so tryShowPush then shows nothing.
                pushDialog = new PushDialog(context, pushTemplate);
            }

            @Override
            public final void onError(int code, String msg) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 12), ByteStrings.decode(new byte[]{}, 150) + msg);
                sRequesting = false;
            }
        });
    }

    public final void scheduleShow() {
        Logger2.d(ByteStrings.decode(new byte[]{}, 189), ByteStrings.decode(new byte[]{}, 127));
        // Skips when any 1000001 message is queued, from this or another task: after a destroy
        // with a 5000 ms interval the idle trigger posts nothing and the delayed message does the
        // showing. Otherwise the show is tried 500 ms later.
        if (!sMainHandler.hasMessages(1000001)) {
            Logger2.d(ByteStrings.decode(new byte[]{}, 134), ByteStrings.decode(new byte[]{}, 175));
            postDelayedMessage(1000002, this, 500);
        }
    }

    @Override
    public final void run() {
        if (OverlayManager.getInstance().isShowing()) {
            // 当前有overlay在展示，等待其结束后再展示.
            OverlayManager.getInstance().addListener(new OverlayListener() {
                @Override
                public final void onOverlayDismiss() {
                    // Removes itself first so it fires once per wait.
                    OverlayManager.getInstance().removeListener(this);
                    tryShowPush();
                }
            });
            return;
        }

        tryShowPush();
    }

    @MainThread
    private void tryShowPush() {
        PushAdManager pushAdManager = PushAdManager.getInstance();
        // Checked again because pages or blocking ads may have appeared during the posted delay or
        // the overlay wait.
        if (!pushAdManager.isIdle()) {
            Logger2.d(ByteStrings.decode(new byte[]{}, 52), ByteStrings.decode(new byte[]{}, 30));
            return;
        }
        sRequesting = false;
        // run can be reached through both message types, so this guard keeps each task to one
        // show.
        if (hasShown) {
            return;
        }
        if (pushDialog != null && pushDialog.canShow()) {
            hasShown = true;
            // The show time is stored and reported on show; on dismiss the task is removed from
            // the manager so no later dispatch reaches it.
            pushDialog.show(new ShowCallback() {
                @Override
                public final void onShow() {
                    Prefs.saveLastPushShowTime(System.currentTimeMillis());
                    PushShowTracker.getInstance().onPushShow();
                }

                @Override
                public final void onDismiss() {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 219), ByteStrings.decode(new byte[]{}, 10));
                    PushShowTracker.getInstance().onPushDismiss();
                    PushAdManager.getInstance().removeTask(PushTask.this);
                }
            });
        }
    }

    private static void postDelayedMessage(int type, Runnable callback, long interval) {
        // Obtaining the message with a callback makes the handler call run() instead of
        // handleMessage; what only serves as the tag for hasMessages.
        Message message = Message.obtain(sMainHandler, callback);
        message.what = type;
        sMainHandler.sendMessageDelayed(message, interval);
    }

}
