// Stand-in for the Tencent GDT ad SDK class of this name: no ad service is reached; a load answers one plain ad built from the request.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** The plain express ad: its position id on a grey card sized as asked; a click on it clicks. */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD owner;
    private final ADSize size;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;
    private int ecpm = -1;

    NativeExpressADView(Context context, NativeExpressAD owner, ADSize size) {
        super(context);
        this.owner = owner;
        this.size = size;
        TextView text = new TextView(context);
        text.setText(owner.posId());
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFF555555);
        text.setTextColor(0xFFFFFFFF);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> owner.listener().onADClicked(this));
    }

    public BoundData getBoundData() {
        return new BoundData();
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void preloadVideo() {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            owner.listener().onRenderSuccess(this);
            owner.listener().onADExposure(this);
        });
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
    }

    /** What the express ad shows: plain image and text, no video. */
    public static class BoundData {
        public int getAdPatternType() {
            return com.qq.e.comm.constants.AdPatternType.NATIVE_2IMAGE_2TEXT;
        }
    }
}
