// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Video options and the minimum and maximum video durations are ignored here, unlike the GDT SDK,
 * which applies them to the ads it fetches; each load takes any error set by failNextLoad at call
 * time, then answers on the main thread.
 */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private boolean fullScreen;
    private boolean loaded;
    private boolean open;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean fullScreen) {
        this.fullScreen = fullScreen;
        AdError failure = takeFailure();
        post(() -> {
            if (failure != null) {
                listener.onNoAD(failure);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public int getAdPatternType() {
        return fullScreen ? AdPatternType.NATIVE_VIDEO : AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void show(Activity activity) {
        open();
    }

    /** Plays the full-screen plain ad through at once: opened, exposed, completed, rewarded. It stays open until close(). */
    public void showFullScreenAD(Activity activity) {
        open();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoComplete();
        }
        if (rewardListener != null) {
            HashMap<String, Object> reward = new HashMap<>();
            reward.put("transId", posId);
            rewardListener.onReward(reward);
        }
    }

    private void open() {
        if (!loaded) {
            listener.onNoAD(new AdError(4014, "not ready"));
            return;
        }
        open = true;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (open) {
            open = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        loaded = false;
    }
}
