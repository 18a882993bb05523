// Stand-in for the Pangle (CSJ) ad SDK: the working part behind the stand-in interfaces. A load answers, on the
// main thread, one plain ad built from the request: a placeholder view sized as asked that shows its code id.
// Its one image is fetched from TTAdSdk.imageUrl. Showing it fires the shown callback, a click on its view the
// clicked callback, closing it the closed callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StubAds {
    /**
     * Shared by every load kind: a failure set by TTAdSdk.failNextLoad is used up by whichever
     * load comes next, splash, feed or video alike.
     */
    static int failCode;
    static String failMessage;

    private StubAds() {
    }

    /** Takes the failure set by TTAdSdk.failNextLoad, if any. */
    static String takeFailure() {
        String message = failMessage;
        failMessage = null;
        return message;
    }

    static void post(Runnable task) {
        // Every answer comes later on the main thread, never inside the load call itself, and no
        // network request is made, unlike Pangle.
        new Handler(Looper.getMainLooper()).post(task);
    }

    static View placeholder(Context context, AdSlot slot) {
        TextView view = new TextView(context);
        view.setText(slot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        int width = slot.expressWidth > 0 ? (int) slot.expressWidth : slot.width > 0 ? slot.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = slot.expressHeight > 0 ? (int) slot.expressHeight : slot.height > 0 ? slot.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Native(context);
        }
    }

    static final class Error implements CSJAdError {
        private final int code;
        private final String msg;

        Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMsg() {
            return msg;
        }
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            // The timeout is ignored in this stub; in Pangle a splash load that runs past it
            // fails.
            loadSplashAd(slot, listener);
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) {
                    listener.onSplashLoadFail(new Error(failCode, failure));
                    return;
                }
                Splash ad = new Splash(placeholder(context, slot));
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) listener.onError(failCode, failure);
                else listener.onFeedAdLoad(Collections.singletonList(new Feed(context, slot)));
            });
        }

        @Override
        public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) listener.onError(failCode, failure);
                else listener.onNativeAdLoad(Collections.singletonList(new Feed(context, slot)));
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) listener.onError(failCode, failure);
                else listener.onNativeExpressAdLoad(Collections.singletonList(new Express(placeholder(context, slot))));
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadNativeExpressAd(slot, listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
            loadNativeExpressAd(slot, listener);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) {
                    listener.onError(failCode, failure);
                    return;
                }
                Reward ad = new Reward();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            String failure = takeFailure();
            post(() -> {
                if (failure != null) {
                    listener.onError(failCode, failure);
                    return;
                }
                FullScreen ad = new FullScreen();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }
    }

    static final class Splash implements CSJSplashAd {
        private final View view;
        private final Map<String, Object> extra = new HashMap<>();
        private SplashAdListener listener;

        Splash(View view) {
            this.view = view;
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onSplashAdShow(Splash.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                    listener.onSplashAdClose(this, 1);
                }
            });
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            // Fixed at 2 in this stub, as in the other ad kinds here; Pangle reports the loaded
            // ad's own interaction type.
            return 2;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        /** A listener set while the view is already on screen hears that it was shown. */
        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
            if (listener != null && view.isAttachedToWindow()) listener.onSplashAdShow(this);
        }

        @Override
        public void win(double price) {
        }

        @Override
        public void loss(double price, String reason, String winner) {
        }
    }

    static class Feed implements TTFeedAd {
        private final View view;
        private final AdSlot slot;
        private final Map<String, Object> extra = new HashMap<>();

        Feed(Context context, AdSlot slot) {
            this.slot = slot;
            this.view = placeholder(context, slot);
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public String getTitle() {
            return slot.codeId;
        }

        @Override
        public String getDescription() {
            return slot.codeId;
        }

        @Override
        public String getButtonText() {
            return "";
        }

        @Override
        public Bitmap getAdLogo() {
            // A blank 1×1 bitmap in this stub, in place of Pangle's ad logo.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        @Override
        public TTImage getIcon() {
            return new TTImage("");
        }

        @Override
        public List<TTImage> getImageList() {
            List<TTImage> images = new ArrayList<>();
            images.add(new TTImage(TTAdSdk.imageUrl));
            return images;
        }

        @Override
        public int getImageMode() {
            return 3;
        }

        @Override
        public int getInteractionType() {
            return 2;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return new Dislike();
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
            List<View> views = new ArrayList<>();
            views.add(clickView);
            registerViewForInteraction(container, views, views, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            // Fires onAdShow at once, before the views are even on screen, whereas Pangle waits
            // until the ad is shown.
            listener.onAdShow(this);
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
            }
        }

        @Override
        public void destroy() {
        }

        @Override
        public void win(double price) {
        }

        @Override
        public void loss(double price, String reason, String winner) {
        }
    }

    static final class Dislike implements TTAdDislike {
        private DislikeInteractionCallback callback;

        @Override
        public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void showDislikeDialog() {
            // No dialog appears in this stub: the callback hears onShow and then a choice of
            // position 0 straight away, and onCancel never comes.
            if (callback != null) {
                callback.onShow();
                callback.onSelected(0, "", false);
            }
        }
    }

    static final class Express implements TTNativeExpressAd {
        private final View view;
        private final Map<String, Object> extra = new HashMap<>();
        private ExpressAdInteractionListener listener;

        Express(View view) {
            this.view = view;
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 2);
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        }

        @Override
        public void render() {
            // Nothing is rendered: the listener hears success with the placeholder's layout sizes,
            // which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2), and then onAdShow, in one step.
            post(() -> {
                if (listener == null) return;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                listener.onRenderSuccess(view, lp.width, lp.height);
                listener.onAdShow(view, 2);
            });
        }

        @Override
        public void win(double price) {
        }

        @Override
        public void loss(double price, String reason, String winner) {
        }

        @Override
        public void destroy() {
        }
    }

    static final class Reward implements TTRewardVideoAd {
        private final Map<String, Object> extra = new HashMap<>();
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public int getInteractionType() {
            return 2;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        /** Plays the plain ad through at once: shown, completed, rewarded, closed. */
        @Override
        public void showRewardVideoAd(Activity activity) {
            // The activity is not used and nothing is put on screen, unlike Pangle, which plays
            // the video in its own screen.
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }

        @Override
        public void win(double price) {
        }

        @Override
        public void loss(double price, String reason, String winner) {
        }
    }

    static final class FullScreen implements TTFullScreenVideoAd {
        private final Map<String, Object> extra = new HashMap<>();
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return extra;
        }

        /** Plays the plain ad through at once: shown, completed, closed. */
        @Override
        public void showFullScreenVideoAd(Activity activity) {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        }

        @Override
        public void win(double price) {
        }

        @Override
        public void loss(double price, String reason, String winner) {
        }
    }
}
