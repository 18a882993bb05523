// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/** The plain banner: its position id on a grey strip; a click on it clicks. */
public class UnifiedBannerView extends FrameLayout {
    private static AdError nextFailure;

    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    /** For tests: the next banner load answers onNoAD with this error. */
    public static void failNextLoad(AdError error) {
        nextFailure = error;
    }

    public void loadAD() {
        AdError failure = nextFailure;
        nextFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onNoAD(failure);
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(posId);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(0xFF555555);
            text.setTextColor(0xFFFFFFFF);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void setRefresh(int seconds) {
    }

    public int getECPM() {
        return ecpm;
    }

    public String getApkInfoUrl() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        ecpm = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        removeAllViews();
        listener.onADClosed();
    }
}
