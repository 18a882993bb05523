// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedAD extends LiteAbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        super(posId);
        this.listener = listener;
    }

    /**
     * The minimum and maximum durations are ignored here, unlike the real SDK, which uses them to
     * limit the video ads a load returns.
     */
    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void loadData(int count) {
        AdError failure = takeFailure();
        post(() -> {
            if (failure != null) {
                listener.onNoAD(failure);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            // Always answers exactly count ads (none when count is zero or less), whereas the real
            // SDK treats count as an upper bound and may return fewer.
            for (int i = 0; i < count; i++) ads.add(new Data(posId));
            listener.onADLoaded(ads);
        });
    }

    /** One plain image-and-text ad: its title is the position id; no image address. */
    static final class Data implements NativeUnifiedADData {
        private final String posId;
        private final Map<String, Object> extraInfo = new HashMap<>();
        private NativeADEventListener eventListener;
        private int ecpm = -1;

        Data(String posId) {
            this.posId = posId;
        }

        @Override public String getTitle() { return posId; }
        @Override public String getDesc() { return posId; }
        @Override public String getIconUrl() { return null; }
        @Override public String getImgUrl() { return null; }
        @Override public List<String> getImgList() { return new ArrayList<>(); }
        @Override public int getPictureWidth() { return 0; }
        @Override public int getPictureHeight() { return 0; }
        @Override public int getAdPatternType() { return AdPatternType.NATIVE_2IMAGE_2TEXT; }
        @Override public int getAppStatus() { return 0; }
        @Override public int getECPM() { return ecpm; }
        @Override public String getApkInfoUrl() { return ""; }
        @Override public Map<String, Object> getExtraInfo() { return extraInfo; }

        /** Exposes the ad and makes each clickable view report a click. */
        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickableViews) {
            if (clickableViews != null) {
                for (View v : clickableViews) {
                    v.setOnClickListener(clicked -> {
                        if (eventListener instanceof NativeADEventListenerWithClickInfo) {
                            ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(clicked);
                        } else if (eventListener != null) {
                            eventListener.onADClicked();
                        }
                    });
                }
            }
            if (eventListener != null) eventListener.onADExposed();
        }

        @Override
        public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
            if (listener != null) {
                listener.onVideoInit();
                listener.onVideoReady();
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        @Override public void sendWinNotification(int price) { ecpm = price; }
        @Override public void sendLossNotification(int price, int reason, String winner) { }
        @Override public boolean isAppAd() { return false; }
        @Override public int getProgress() { return 0; }
        /**
         * Playback calls do nothing in this stub, unlike the real SDK, which drives the bound
         * video.
         */
        @Override public void startVideo() { }
        @Override public void pauseVideo() { }
        @Override public void setVideoMute(boolean mute) { }
        @Override public void destroy() { eventListener = null; }
    }
}
